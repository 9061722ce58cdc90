/*
 * Builds a FirebaseJobDispatcher job for the JobGetLastLocation service under the tag
 * "StartLocationJobService", using the GooglePlayDriver, and passes the built job to the
 * dispatcher.
 */
package com.talvino.musera.util;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.x;
import com.firebase.jobdispatcher.y;
import com.talvino.musera.services.JobGetLastLocation;

public class LocationJobScheduler {

    public static void schedule(Context context) {
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        jobDispatcher.b(jobDispatcher.a()
                .a(JobGetLastLocation.class)
                .a(2)
                .a("StartLocationJobService")
                .a(true)
                .a(y.a(7200, 10800))
                .a(x.a)
                .b(true)
                .j());
    }

}
