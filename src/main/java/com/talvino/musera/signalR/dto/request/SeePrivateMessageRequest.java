/*
 * Names a user and the id of the last message seen from them, both fixed at construction.
 */
package com.talvino.musera.signalR.dto.request;

public class SeePrivateMessageRequest {

    private String UserId;
    private int LastSeenMessageId;

    public SeePrivateMessageRequest(String userId, int lastSeenMessageId) {
        UserId = userId;
        LastSeenMessageId = lastSeenMessageId;
    }

}
