// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which is not served: the app's
// non-fatal reports and breadcrumbs go to the device log under the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(Math.max(priority, Log.VERBOSE), TAG, tag + ": " + msg);
    }
}
