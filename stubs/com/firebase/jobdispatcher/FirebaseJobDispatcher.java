// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher (firebase-jobdispatcher is not served), over Android's
// JobScheduler. a() = newJobBuilder(), b(job) = schedule(job); returns 0 on success.
package com.firebase.jobdispatcher;

import android.Manifest;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder a() {
        return new Job.Builder();
    }

    public int b(Job job) {
        int jobId = job.tag.hashCode();
        if (!job.replaceCurrent && driver.scheduler.getPendingJob(jobId) != null) {
            return 0;
        }
        JobInfo.Builder info = new JobInfo.Builder(jobId, new ComponentName(driver.context, job.service))
                .setBackoffCriteria(job.retryStrategy.initialBackoffSeconds * 1000L, job.retryStrategy.policy);
        if (job.recurring) {
            long interval = Math.max(job.trigger.windowEnd * 1000L, JobInfo.getMinPeriodMillis());
            info.setPeriodic(interval, Math.max((job.trigger.windowEnd - job.trigger.windowStart) * 1000L, JobInfo.getMinFlexMillis()));
        } else {
            info.setMinimumLatency(job.trigger.windowStart * 1000L).setOverrideDeadline(job.trigger.windowEnd * 1000L);
        }
        if (job.lifetime == Job.LIFETIME_FOREVER && driver.context.checkCallingOrSelfPermission(
                Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED) {
            info.setPersisted(true);
        }
        return driver.scheduler.schedule(info.build()) == android.app.job.JobScheduler.RESULT_SUCCESS ? 0 : 1;
    }
}
