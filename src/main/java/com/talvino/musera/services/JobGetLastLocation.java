package com.talvino.musera.services;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class JobGetLastLocation extends s {

    @Override
    public boolean a(r job) {
        JobGetLastLocation service = this;
        FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(service);

        // Only coarse location permission is checked; without it nothing is requested and no work
        // is queued.
        if (ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(service::sendLocation);
        }

        return false;
    }

    @Override
    public boolean b(r job) {
        return false;
    }

    private void sendLocation(Location location) {
        // getLastLocation can succeed with no fix; a null location sends nothing.
        if (location != null) {
            Intent intent = new Intent(getApplicationContext(), LocationChangeService.class);
            intent.putExtra("Latitude", location.getLatitude());
            intent.putExtra("Longitude", location.getLongitude());

            // JobIntentService needs one fixed job id per service class; keep 502 for every
            // LocationChangeService enqueue.
            JobIntentService.enqueueWork(getApplicationContext(), LocationChangeService.class, 502, intent);
        }
    }
}
