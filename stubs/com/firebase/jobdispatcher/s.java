// Stand-in for Firebase JobDispatcher's JobService (ProGuard names kept; firebase-jobdispatcher is not served):
// an Android JobScheduler service; a(job) = onStartJob, b(job) = onStopJob, a(job, reschedule) = jobFinished.
package com.firebase.jobdispatcher;

import android.app.job.JobParameters;
import android.app.job.JobService;

public abstract class s extends JobService {
    public abstract boolean a(r job);

    public abstract boolean b(r job);

    public final void a(r job, boolean needsReschedule) {
        jobFinished(job.parameters, needsReschedule);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return a(new r(params));
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return b(new r(params));
    }
}
