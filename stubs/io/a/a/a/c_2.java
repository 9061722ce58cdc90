// Stand-in for Fabric under its ProGuard name (io.a.a.a.c_2 = io.fabric.sdk.android.Fabric; a(context, kits) = with),
// which is not served: it records that the kits were started for the application.
package io.a.a.a;

import android.content.Context;
import android.util.Log;

public final class c_2 {
    private static Context context;

    public static void a(Context ctx, Object... kits) {
        context = ctx.getApplicationContext();
        for (Object kit : kits) {
            Log.i("Fabric", "Initialized kit " + kit.getClass().getSimpleName());
        }
    }
}
