// Stand-in for the in-house SDK initialiser com.d.a.e.c_2 (ProGuard name; the SDK is not served):
// a(app) keeps the application the SDK's trackers work in.
package com.d.a.e;

import android.app.Application;

public final class c_2 {
    private static Application application;

    public static void a(Application app) {
        application = app;
    }
}
