/*
 * Holds one incoming private message: its id, the sender's user id, the body and the time, each
 * exposed through a getter.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NewPrivateMessage {

    private int MessageId;
    private String UserId;
    private String MessageBody;
    private long Time;

    public NewPrivateMessage() {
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

    public String getUserId() {
        return UserId;
    }
}
