/*
 * Pairs a user id with a message id, set only by the constructor and never exposed.
 */
package com.talvino.musera.signalR.dto.request;

public class RemovePrivateMessageRequest {

    private String UserId;
    private int MessageId;

    public RemovePrivateMessageRequest(String userId, int messageId) {
        UserId = userId;
        MessageId = messageId;
    }

}
