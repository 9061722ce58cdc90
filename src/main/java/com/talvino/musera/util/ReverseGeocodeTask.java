/*
 * Looks up the city, state and country for a latitude/longitude with Android's Geocoder on an
 * AsyncTask worker thread and hands them to a GeoLocationListener. geocode does all the work
 * inside doInBackground and calls the listener from there, so the listener runs on the worker
 * thread. onPostExecute only forwards to deliverResult, which does nothing here. Addresses with
 * exactly three address lines are preferred, and any address fills fields that are still missing.
 */
package com.talvino.musera.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeTask extends AsyncTask<Void, Void, Void> {
    private final double latitude;
    private final double longitude;
    /**
     * Only checked for null; the coordinates come from latitude and longitude, not from this
     * object.
     */
    private final Location location;
    /**
     * Held weakly so a running lookup does not keep the caller's context alive.
     */
    private final WeakReference<Context> contextRef;
    private final GeoLocationListener listener;

    public ReverseGeocodeTask(double latitude, double longitude, Location location,
                              Context context, GeoLocationListener listener) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... params) {
        return geocode(params);
    }

    /**
     * Runs on the user interface thread.
     *
     * @param aVoid The result of the operation computed by {@link #doInBackground}.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
       deliverResult(aVoid);
    }

    protected Void geocode(Void... params) {
        String countryName = null;
        String city = null;
        String subAdminArea = null;
        String state = null;
        // When location is null, no lookup happens and the listener still receives three nulls.
        if(location != null) {
            // Results are requested for Locale.US rather than the device locale.
            Geocoder geo = new Geocoder(contextRef.get(), Locale.US);

            try {
                // Asks for at most five candidate addresses.
                List<Address> addresses = geo.getFromLocation(latitude, longitude, 5);
                if (addresses != null) {
                    for (Address address : addresses) {
                        // First pass: each field takes the first non-null value found among
                        // addresses whose highest line index is exactly 2.
                        if (address.getMaxAddressLineIndex() == 2) {
                            if (city == null) {
                                city = address.getLocality();
                            }

                            if (subAdminArea == null) {
                                subAdminArea = address.getSubAdminArea();
                            }

                            if (state == null) {
                                state = address.getAdminArea();
                            }

                            if (countryName == null) {
                                countryName = address.getCountryName();
                            }
                        }
                    }

                    // The sub-admin area stands in for a missing locality but is never returned by
                    // itself.
                    if (city == null) {
                        city = subAdminArea;
                    }

                    // Example: with address A (line index 1, locality X) and address B (line index
                    // 2, no locality, sub-admin Y, admin S, country C), the first pass gives city
                    // Y through the fallback along with S and C. This pass is then skipped, and X
                    // is never used.
                    if (city == null || state == null || countryName == null)
                    {
                        //there wasn't any precise result, just get what's available.
                        for (Address address : addresses) {
                            if (city == null) {
                                city = address.getLocality();
                            }

                            if (subAdminArea == null) {
                                subAdminArea = address.getSubAdminArea();
                            }

                            if (state == null) {
                                state = address.getAdminArea();
                            }

                            if (countryName == null) {
                                countryName = address.getCountryName();
                            }
                        }

                        if (city == null) {
                            city = subAdminArea;
                        }
                    }
                }

            } catch (IOException ex) {
                // An IOException from the lookup leaves all fields null; the listener is still
                // called below.
                ex.printStackTrace();
            }
        }

        String finalCountryName = countryName;
        String finalState = state;
        // Called on the worker thread, so listeners that touch views must post back to the UI
        // thread.
        listener.OnGeoLocationComplete(city, finalState, finalCountryName);

        return null;
    }

    /**
     * Empty hook reached from onPostExecute on the UI thread; subclasses can override it, and the
     * result passed in is always null.
     */
    protected void deliverResult(Void result){

    }

    public interface GeoLocationListener
    {
        void OnGeoLocationComplete(String city, String state, String countryName);
    }
}
