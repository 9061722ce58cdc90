// Stand-in for Firebase JobDispatcher's JobParameters (ProGuard name kept; firebase-jobdispatcher is not served).
package com.firebase.jobdispatcher;

import android.app.job.JobParameters;

public class r {
    final JobParameters parameters;

    r(JobParameters parameters) {
        this.parameters = parameters;
    }

    public int getJobId() {
        return parameters.getJobId();
    }
}
