/*
 * Bundles a local message id, a user id, a message body and a long time value for a private
 * message; all four are set in the constructor and nothing checks them.
 */
package com.talvino.musera.signalR.dto.request;

public class SendPendingPrivateMessageRequest {
    private int LocalMessageId;
    private String UserId;
    private String MessageBody;
    private long Time;

    public SendPendingPrivateMessageRequest(int localMessageId,
                                            String userId,
                                            String messageBody,
                                            long time) {
        LocalMessageId = localMessageId;
        UserId = userId;
        MessageBody = messageBody;
        Time = time;
    }

}
