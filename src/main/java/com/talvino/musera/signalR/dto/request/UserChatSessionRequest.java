/*
 * Holds a chat user id, passed to the constructor and readable or replaceable through its getter
 * and setter; null is not rejected.
 */
package com.talvino.musera.signalR.dto.request;

public class UserChatSessionRequest {
    private String ChatUserId;

    public UserChatSessionRequest(String chatUserId) {
        ChatUserId = chatUserId;
    }

    public String getChatUserId() {
        return ChatUserId;
    }

    public void setChatUserId(String chatUserId) {
        ChatUserId = chatUserId;
    }
}
