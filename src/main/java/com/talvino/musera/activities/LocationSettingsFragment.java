/*
 * Base fragment that asks the Play services settings client whether high-accuracy location is
 * available, and reports the outcome to a LocationSettingsListener as a LocationSettingsResult.
 * checkLocationSettings stores the listener and then starts the check. onComplete maps success to
 * LocationAlreadyOn. A resolvable failure launches the system dialog with request code 33, and an
 * unfixable one maps to LocationSettingUnavailable. The dialog's answer returns through
 * onActivityResult as approved or canceled. Every callback uses the listener without a null check,
 * so checkLocationSettings must run first.
 */
package com.talvino.musera.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public abstract class LocationSettingsFragment extends Fragment
        implements OnCanceledListener, OnCompleteListener<LocationSettingsResponse>, OnFailureListener
{
    /**
     * Stored by checkLocationSettings, and replaced each time it is called, so only the latest
     * caller hears the result.
     */
    private LocationSettingsListener listener;

    public enum LocationSettingsResult
    {
        LocationAlreadyOn,
        LocationSettingUnavailable,
        LocationSettingFailure,
        SettingRequestCanceled,
        SettingRequestApproved,
        UserCanceled
    }

    protected void checkLocationSettings(LocationSettingsListener listener)
    {
        this.listener = listener;

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        LocationSettingsRequest settingsRequest = builder.build();

        // Only the complete listener is attached to this task, so onComplete handles both success
        // and failure.
        LocationServices.getSettingsClient(getActivity()).checkLocationSettings(settingsRequest).addOnCompleteListener(this);
    }

    public interface LocationSettingsListener
    {
        void onLocationSettingsResult(LocationSettingsResult settingResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 33 matches the request code passed to startResolutionForResult in onComplete. Other
        // request codes, and result codes other than OK and CANCELED, produce no callback.
        if (requestCode == 33)
        {
            switch (resultCode)
            {
                case Activity.RESULT_OK:
                    listener.onLocationSettingsResult(LocationSettingsResult.SettingRequestApproved);
                    Log.d("Map", "RESULT_OK");
                    break;
                case Activity.RESULT_CANCELED:
                    listener.onLocationSettingsResult(LocationSettingsResult.SettingRequestCanceled);
                    break;
            }
        }
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task)
    {
        try
        {
            if (getActivity() == null) return; //not in right state so we do nothing

            // getResult rethrows a failed task's ApiException so the catch below sees it, and
            // returns normally only when the settings are satisfied.
            task.getResult(ApiException.class);

            // All location settings are satisfied. The client can initialize locationItemSettings
            // requests here.
            listener.onLocationSettingsResult(LocationSettingsResult.LocationAlreadyOn);
        }
        catch (ApiException exception)
        {
            // Status codes other than these two end the check without notifying the listener.
            switch (exception.getStatusCode())
            {
                // In this branch the listener is told nothing until onActivityResult. If the
                // dialog cannot be started, the exception is dropped and no result arrives.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location locationItemSettings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try
                    {
                        // Cast to a ResolvableApiException
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        resolvable.startResolutionForResult(getActivity(), 33);
                    }
                    catch (IntentSender.SendIntentException e)
                    {
                        // Ignore the error.
                    }
                    catch (ClassCastException e)
                    {

                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location locationItemSettings are not satisfied. However, we have no way
                    // to fix the settings so we won't show the dialog.
                    listener.onLocationSettingsResult(LocationSettingsResult.LocationSettingUnavailable);
                    break;
            }
        }
    }

    @Override
    public void onFailure(Exception exception)
    {

    }

    /**
     * Reports the same value as a dismissed resolution dialog.
     */
    @Override
    public void onCanceled()
    {
        listener.onLocationSettingsResult(LocationSettingsResult.SettingRequestCanceled);
    }
}
