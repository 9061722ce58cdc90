// Stand-in for Crashlytics under its ProGuard name (com.crashlytics.android.a_2 = Crashlytics; a(t) = logException),
// which is not served.
package com.crashlytics.android;

public final class a_2 {
    public static void a(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
