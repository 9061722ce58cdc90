/*
 * Pairs a chat user id with the last seen message id. Unlike most types in this package, it has
 * setters for both fields, so code can build and fill it directly without reflection.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SeenUserPrivateMessages {

    private String ChatUserId;
    private int LastSeenMessageId;

    public SeenUserPrivateMessages() {
    }

    public String getChatUserId() {
        return ChatUserId;
    }

    public void setChatUserId(String chatUserId) {
        ChatUserId = chatUserId;
    }

    public int getLastSeenMessageId() {
        return LastSeenMessageId;
    }

    public void setLastSeenMessageId(int lastSeenMessageId) {
        LastSeenMessageId = lastSeenMessageId;
    }
}
