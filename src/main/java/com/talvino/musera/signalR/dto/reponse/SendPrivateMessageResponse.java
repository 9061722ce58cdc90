/*
 * Holds the message id and the time of a sent private message. Both read 0 when unset.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SendPrivateMessageResponse {

    private int MessageId;
    private long Time;

    public SendPrivateMessageResponse() {
    }

    public int getMessageId() {
        return MessageId;
    }

    public long getTime() {
        return Time;
    }
}
