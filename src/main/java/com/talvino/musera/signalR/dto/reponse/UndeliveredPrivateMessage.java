/*
 * Holds one private message that has not been delivered yet: its id, body and time, with no sender
 * field.
 */
package com.talvino.musera.signalR.dto.reponse;

public class UndeliveredPrivateMessage {

    private int MessageId;
    private String MessageBody;
    private long Time;

    public UndeliveredPrivateMessage() {
    }

    public int getMessageId() {
        return MessageId;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public long getTime() {
        return Time;
    }
}
