package com.talvino.musera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.Intent;

import com.talvino.musera.AppHost;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private MuseraBackend backend;
    private final AppPreferences preferences = AppPreferences.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MuseraBackend.User signInWithRefreshToken(String refreshToken) {
        MuseraBackend.User user = AppHost.signIn(backend, "sara", "09120000001");
        backend.refreshTokens.put(refreshToken, user);
        preferences.setRefreshToken(refreshToken);
        AppHost.grantNotificationAccess();
        return user;
    }

    /** runs the scheduled job: it says it works on, then finishes once the refresh has answered */
    private RefreshTokenJob runRefreshJob() {
        JobInfo job = PendingListenJobTest.pendingJob(RefreshTokenJob.class);
        RefreshTokenJob service = Robolectric.buildService(RefreshTokenJob.class).create().get();
        assertTrue(service.onStartJob(PendingListenJobTest.parameters(job)));
        return service;
    }

    @Test
    public void expiredTokenIsRefreshedOn401AndTheScheduledJobRefreshesItAgain() {
        MuseraBackend.User user = signInWithRefreshToken("refresh-1");
        String expired = preferences.getAccessToken();
        backend.tokenExpiry.put(expired, 0L);

        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment
                && !expired.equals(preferences.getAccessToken())));
        String refreshed = preferences.getAccessToken();
        assertNotEquals(expired, refreshed);
        assertEquals(user, backend.tokens.get(refreshed));
        assertTrue(backend.calls.contains("POST oauth/token"));
        JobInfo job = PendingListenJobTest.pendingJob(RefreshTokenJob.class);
        assertNotNull(job);

        RefreshTokenJob service = runRefreshJob();
        assertTrue(AppHost.waitFor(() -> !refreshed.equals(preferences.getAccessToken())));
        assertEquals(user, backend.tokens.get(preferences.getAccessToken()));
        assertTrue(AppHost.waitFor(() -> shadowOf(service).getIsJobFinished()));
    }

    @Test
    public void refusedRefreshSignsTheUserOut() {
        signInWithRefreshToken("refresh-1");
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        backend.refreshTokens.clear();
        com.talvino.musera.util.RefreshTokenJobScheduler.scheduleLocationJob(RuntimeEnvironment.getApplication(), 3600);

        RefreshTokenJob service = runRefreshJob();
        assertTrue(AppHost.waitFor(() -> preferences.getAccessToken() == null));
        assertTrue(AppHost.waitFor(() -> shadowOf(service).getIsJobFinished()));
        assertNull(preferences.getRefreshToken());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
