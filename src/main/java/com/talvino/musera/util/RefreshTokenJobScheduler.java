/*
 * Schedules RefreshTokenJob through a FirebaseJobDispatcher driven by a GooglePlayDriver, building
 * the job on the dispatcher's builder in one chained call. A new dispatcher is created on each
 * call.
 */
package com.talvino.musera.util;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.x;
import com.firebase.jobdispatcher.y;
import com.talvino.musera.services.RefreshTokenJob;

public class RefreshTokenJobScheduler
{
    public static void scheduleLocationJob(Context appContext, int seconds)
    {
        FirebaseJobDispatcher gcmScheduler = new FirebaseJobDispatcher(new GooglePlayDriver(appContext));
        // The two bounds passed on are seconds minus 1000 and seconds minus 500; for seconds =
        // 3600 these are 2600 and 3100.
        gcmScheduler.b(gcmScheduler.a()
                .a(RefreshTokenJob.class)
                .a(2)
                .a("StartLocationJobService2")
                .a(true)
                .a(y.a(seconds - 1000, (seconds- 500)))
                .a(x.a)
                .j());
    }

}
