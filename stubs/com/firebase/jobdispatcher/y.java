// Stand-in for Firebase JobDispatcher's Trigger (ProGuard name kept; firebase-jobdispatcher is not served):
// a(start, end) = an execution window, in seconds from now.
package com.firebase.jobdispatcher;

public class y {
    final int windowStart;
    final int windowEnd;

    private y(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static y a(int windowStart, int windowEnd) {
        return new y(Math.max(0, windowStart), Math.max(0, windowEnd));
    }
}
