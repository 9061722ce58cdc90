package com.talvino.musera.services;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.a_2;
import androidx.core.app.g;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
import com.google.android.gms.location.b_2;
import com.google.android.gms.location.f;

public class JobGetLastLocation extends s {

    @Override
    public boolean a(r job) {
        JobGetLastLocation service = this;
        b_2 mFusedLocationProviderClient = f.a(service);

        if (a_2.b(service, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationProviderClient.f().a(service::sendLocation);
        }

        return false;
    }

    @Override
    public boolean b(r job) {
        return false;
    }

    private void sendLocation(Location location) {
        if (location != null) {
            Intent intent = new Intent(getApplicationContext(), LocationChangeService.class);
            intent.putExtra("Latitude", location.getLatitude());
            intent.putExtra("Longitude", location.getLongitude());

            g.a(getApplicationContext(), LocationChangeService.class, 502, intent);
        }
    }
}
