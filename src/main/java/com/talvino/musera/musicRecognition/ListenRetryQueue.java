package com.talvino.musera.musicRecognition;

import com.talvino.musera.room.PendingInternalListen;
import com.talvino.musera.room.LineInEntity;
import com.talvino.musera.room.PendingSongListen;

public interface ListenRetryQueue {
    void savePendingListen(PendingInternalListen pendingInternalListen);
    void savePlayedSong(LineInEntity lineInEntity);
    void saveRecognizedSong(PendingSongListen pendingSongListen);
    void onUpdateCompleted();
}
