/*
 * Holds the message id and the time of a sent artist message. Both read 0 when unset.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SendArtistMessageResponse {

    private int MessageId;
    private long Time;

    public SendArtistMessageResponse() {
    }

    public int getMessageId() {
        return MessageId;
    }

    public long getTime() {
        return Time;
    }
}
