package com.talvino.musera.services;

import android.content.Intent;
import android.location.Location;

import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AreaApi;
import com.talvino.musera.api.jsonModels.request.LocationModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.ReverseGeocodeTask;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Calendar;

/**
 * Work items run in sequence, and latitude and longitude persist in fields between them, so an
 * item without a Longitude extra reuses the previous value.
 */
public class LocationChangeService extends JobIntentService {
    private AreaApi apiService;
    private Double latitude = null;
    private Double longitude = null;

    @Override
    protected void onHandleWork(Intent intent) {
        final AppPreferences settings = AppPreferences.getInstance();
        String provider;

        if (intent.hasExtra("Latitude") == false) {
            stopSelf();
        }
        if (intent.hasExtra("Latitude")) {
            latitude = intent.getDoubleExtra("Latitude", 0);
        }
        if (intent.hasExtra("Longitude")) {
            longitude = intent.getDoubleExtra("Longitude", 0);
        }

        // The coordinate text only names the Location provider; the coordinates themselves go to
        // ReverseGeocodeTask.
        LatLng currentlatLng = new LatLng(latitude, longitude);
        provider = String.valueOf(currentlatLng);
        final Location location = new Location(provider);

        if (latitude != null && longitude != null) {
            // saveLocation runs only from the geocode callback, so nothing is sent or saved until
            // city, province and country resolve.
            new ReverseGeocodeTask(latitude, longitude, location, this,
                    (city, province, country) ->
                            saveLocation(settings, city, province, country)).execute();
        }
    }

    private void saveLocation(
            final AppPreferences settings,
            String lastCity,
            String lastProvince,
            String lastCountry) {
        apiService = RetrofitProvider.create(AreaApi.class);
        LocationModel locationModel = new LocationModel();

        locationModel.setCity(lastCity);
        locationModel.setProvince(lastProvince);
        locationModel.setCountry(lastCountry);
        locationModel.setLatitude(latitude);
        locationModel.setLongitude(longitude);

        Call<Integer> result = apiService.updateUserLocation(locationModel);

        result.enqueue(new ErrorHandlingCallback<Integer>() {
            @Override
            public void onSuccess(Call<Integer> call, Response<Integer> response) {
                // The area id is stored only when the server returns a body; errors leave the
                // previous area id in place.
                if (response.body() != null) {
                    Integer areaId = response.body();
                    if (areaId != null) {
                        settings.setAreaId(areaId);
                    }
                }
            }

            @Override
            public void onError(Call<Integer> call, Error error) {
            }
        });

        // The local save runs right after the request is queued, so it does not wait for the
        // server reply.
        final long currentTimeInMilli = Calendar.getInstance().getTimeInMillis();

        settings.saveLastLocation(latitude, longitude, currentTimeInMilli);
        settings.setLastCity(lastCity);
        settings.setLastProvince(lastProvince);
        settings.setLastCountry(lastCountry);

        stopSelf();
    }
}
