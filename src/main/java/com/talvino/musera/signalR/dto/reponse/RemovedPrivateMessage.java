/*
 * Identifies a removed private message by its int id alone.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedPrivateMessage {

    private int MessageId;

    public RemovedPrivateMessage() {
    }

    public int getMessageId() {
        return MessageId;
    }
}
