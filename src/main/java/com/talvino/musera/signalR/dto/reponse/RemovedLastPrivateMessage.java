/*
 * Reports the removal of the last private message in a chat. It carries the removed message's id
 * and the other user's id, alongside the previous message's id, body and time.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedLastPrivateMessage {

    private int MessageId;
    private int PreviousMessageId;
    private String PreviousMessageBody;
    private long PreviousMessageTime;
    /**
     * This is a primitive, so it reads false when the field is absent rather than null.
     */
    private boolean AlreadySeen;
    private String UserId;

    public RemovedLastPrivateMessage() {
    }

    public String getUserId() {
        return UserId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public int getPreviousMessageId() {
        return PreviousMessageId;
    }

    public String getPreviousMessageBody() {
        return PreviousMessageBody;
    }

    public long getPreviousMessageTime() {
        return PreviousMessageTime;
    }

    public boolean isAlreadySeen() {
        return AlreadySeen;
    }
}
