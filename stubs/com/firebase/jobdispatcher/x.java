// Stand-in for Firebase JobDispatcher's RetryStrategy (ProGuard name kept; firebase-jobdispatcher is not served):
// x.a = the default exponential back-off.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;

public class x {
    public static final x a = new x(JobInfo.BACKOFF_POLICY_EXPONENTIAL, 30);

    final int policy;
    final int initialBackoffSeconds;

    private x(int policy, int initialBackoffSeconds) {
        this.policy = policy;
        this.initialBackoffSeconds = initialBackoffSeconds;
    }
}
