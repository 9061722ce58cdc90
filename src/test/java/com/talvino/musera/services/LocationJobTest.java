package com.talvino.musera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.talvino.musera.AppHost;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationJobTest.PhoneGeocoder.class)
public class LocationJobTest {

    /** The phone's geocoding service: every point is in Shiraz. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Zand Street");
            address.setAddressLine(1, "Shiraz");
            address.setAddressLine(2, "Iran");
            address.setLocality("Shiraz");
            address.setAdminArea("Fars");
            address.setCountryName("Iran");
            return Collections.singletonList(address);
        }
    }

    private MuseraBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void splashSchedulesTheLocationJobAndTheLocationSavesTheUsersArea() throws Exception {
        MuseraBackend.User user = AppHost.signIn(backend, "sara", "09120000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AppHost.launch();
        assertTrue(AppHost.waitFor(() -> PendingListenJobTest.pendingJob(JobGetLastLocation.class) != null));
        JobGetLastLocation job = Robolectric.buildService(JobGetLastLocation.class).create().get();
        assertFalse(job.onStartJob(PendingListenJobTest.parameters(PendingListenJobTest.pendingJob(JobGetLastLocation.class))));
        // the job asks Google Play services' fused location provider for the last location; the host has no Play services
        // to answer it, so the location comes in where the job hands it on: LocationChangeService's work
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> "com.google.android.gms".equals(i.getPackage()))));
        Intent work = new Intent(RuntimeEnvironment.getApplication(), LocationChangeService.class);
        work.putExtra("Latitude", 29.61);
        work.putExtra("Longitude", 52.53);
        Robolectric.buildService(LocationChangeService.class, work).create().get().onHandleWork(work);

        assertTrue(AppHost.waitFor(() -> AppPreferences.getInstance().getAreaId() != null));
        assertEquals(user.areaId, AppPreferences.getInstance().getAreaId());
        assertEquals("Shiraz", user.city);
        assertEquals("Iran", user.country);
        assertEquals(29.61, user.latitude, 1e-9);
    }
}
