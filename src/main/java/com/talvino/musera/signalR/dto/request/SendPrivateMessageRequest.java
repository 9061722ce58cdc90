/*
 * Pairs a user id with a message body, both set only in the constructor and not exposed.
 */
package com.talvino.musera.signalR.dto.request;

public class SendPrivateMessageRequest {
    private String UserId;
    private String MessageBody;

    public SendPrivateMessageRequest(String userId, String messageBody) {
        UserId = userId;
        MessageBody = messageBody;
    }
}
