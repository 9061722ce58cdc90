/*
 * Declares where listen records go when they are not sent at once; SongRecognitionListener passes
 * failed internal-play reports to queueInternalPlay.
 */
package com.talvino.musera.musicRecognition;

import com.talvino.musera.room.PendingInternalListen;
import com.talvino.musera.room.LineInEntity;
import com.talvino.musera.room.PendingSongListen;

public interface ListenRetryQueue {
    void queueInternalPlay(PendingInternalListen pendingInternalListen);
    void queueLineIn(LineInEntity lineInEntity);
    void queueLocalRecognition(PendingSongListen pendingSongListen);
    void syncAll();
}
