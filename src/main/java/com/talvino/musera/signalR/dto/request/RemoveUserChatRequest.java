/*
 * Wraps a single user id, set once by the constructor.
 */
package com.talvino.musera.signalR.dto.request;

public class RemoveUserChatRequest {
    private String UserId;

    public RemoveUserChatRequest(String userId) {
        UserId = userId;
    }
}
