package com.talvino.musera.services;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
import com.firebase.jobdispatcher.x;
import com.firebase.jobdispatcher.y;
import com.talvino.musera.musicRecognition.PendingListenUploader;

public class PendingListenJob extends s {
    @Override
    public boolean a(r job) {
        new PendingListenUploader(this).syncAll();
        return true;
    }

    @Override
    public boolean b(r job) {
        return false;
    }

    /** Sends the queued listens later: scheduled when a listen is queued, then runs every few hours while pending. */
    public static void schedule(Context context) {
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        jobDispatcher.b(jobDispatcher.a()
                .a(PendingListenJob.class)
                .a(2)
                .a("PendingListenJob")
                .a(true)
                .a(y.a(3600, 7200))
                .a(x.a)
                .j());
    }
}
