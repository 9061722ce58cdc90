/*
 * Describes one of the user's own private messages: its id, body and time, and the chat user id it
 * belongs to. All four fields are read-only.
 */
package com.talvino.musera.signalR.dto.reponse;

public class ListOwnPrivateMessage {

    private int MessageId;
    private String MessageBody;
    private long Time;
    private String ChatUserId;


    public ListOwnPrivateMessage() {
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

    public String getChatUserId() {
        return ChatUserId;
    }
}
