/*
 * Collects device facts on a background thread into a DeviceInfoJson and hands it to a
 * ResultConsumer on the main thread. buildDeviceInfo gathers screen size and layout, the app
 * version code, the advertising ID, the density bucket and the client type, and as side effects
 * saves the version code and any freshly fetched advertising ID in AppPreferences. The context is
 * held only through a WeakReference and must stay alive until the background work finishes.
 */
package com.talvino.musera.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.talvino.musera.api.jsonModels.request.DeviceInfoJson;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.enums.ClientType;
import com.talvino.musera.enums.DensityBucket;
import com.talvino.musera.enums.DeviceType;
import com.talvino.musera.enums.OsType;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class DeviceInfoTask extends AsyncTask<Void, Void, DeviceInfoJson> {

    private final ResultConsumer<DeviceInfoJson> callback;
    private final boolean useCachedId;
    private WeakReference<Context> contextRef;
    private final AppPreferences settings;

    public DeviceInfoTask(Context context, boolean useCachedId, ResultConsumer<DeviceInfoJson> callback) {
        this.useCachedId = useCachedId;
        settings = AppPreferences.getInstance();
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected DeviceInfoJson doInBackground(Void... voids) {
        return buildDeviceInfo(voids);
    }

    @Override
    protected void onPostExecute(DeviceInfoJson deviceInfoJson) {
        onDeviceInfoReady(deviceInfoJson);
    }

    protected DeviceInfoJson buildDeviceInfo(Void... voids) {
        // Width comes first, in pixels, e.g. "1080 * 1920".
        String resolution = contextRef.get().getResources().getDisplayMetrics().widthPixels + " * " + contextRef.get().getResources().getDisplayMetrics().heightPixels;

        int versionCode = getVersionCode();
        settings.setVersionCode(versionCode);
        // LARGE and XLARGE size classes count as Tablet; SMALL, NORMAL and undefined count as
        // Mobile.
        DeviceType deviceType = (contextRef.get().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.Tablet : DeviceType.Mobile;
        String deviceId = null;
        // A new ID is requested from Play services when useCachedId is true or none is stored;
        // otherwise the stored ID is reused. The lookup must run off the main thread, which
        // doInBackground provides. If it throws, deviceId stays null and the stored value is
        // untouched.
        if (useCachedId || settings.getAdvertisingId() == null) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(MuseraApplication.getInstance());
                deviceId = info.getId();
                settings.setAdvertisingId(deviceId);
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                e.printStackTrace();
            }
        } else {
            deviceId = settings.getAdvertisingId();
        }

        DeviceInfoJson model = new DeviceInfoJson(deviceId, OsType.Android, settings.getRegistrationId(), deviceType,
                Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL, resolution, getDensityBucket(), versionCode, getClientType());

        return model;
    }

    protected void onDeviceInfoReady(DeviceInfoJson deviceInfo) {
        callback.accept(deviceInfo);
    }

    private int getVersionCode() {
        try {
            return contextRef.get().getPackageManager().getPackageInfo(contextRef.get().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            // A missing package yields version code 0, which is then saved to settings as well.
            return 0;
        }
    }

    private DensityBucket getDensityBucket() {
        DensityBucket savedDensity = settings.getDeviceDensity();
        // A saved density overrides measurement; the measured bucket is not saved here.
        if (savedDensity != null)
            return savedDensity;

        float density = MuseraApplication.getInstance().getResources().getDisplayMetrics().density;
        // Only exact float matches count, so densities such as 2.625 or 1.33 fall through to
        // unknown.
        if (density == 0.75f)
            return DensityBucket.ldpi;
        if (density == 1.0f)
            return DensityBucket.mdpi;
        if (density == 1.5f)
            return DensityBucket.hdpi;
        if (density == 2.0f)
            return DensityBucket.xhdpi;
        if (density == 3.0f)
            return DensityBucket.xxhdpi;
        if (density == 4.0f)
            return DensityBucket.xxxhdpi;
        return DensityBucket.unknown;
    }

    ClientType getClientType() {
        // The switch selects on a fixed literal, so the returned ClientType is set by editing that
        // string; Unknown is returned only when it matches no case.
        switch ("CafeBazaar") {
            case "GooglePlay":
                return ClientType.GooglePlay;
            case "MyKet":
                return ClientType.MyKet;
            case "Charkhoneh":
                return ClientType.Charkhoneh;
            case "IranApps":
                return ClientType.IranApps;
            case "CafeBazaar":
                return ClientType.CafeBazaar;
            case "MobinOne":
                return ClientType.MobinOne;
        }
        return ClientType.Unknown;
    }
}
