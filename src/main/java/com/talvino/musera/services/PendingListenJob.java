package com.talvino.musera.services;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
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
}
