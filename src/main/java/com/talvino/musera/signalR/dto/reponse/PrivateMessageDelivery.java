/*
 * Names a sender's user id and the id of the last delivered message from that sender. The id reads
 * 0 and the sender reads null when unset.
 */
package com.talvino.musera.signalR.dto.reponse;

public class PrivateMessageDelivery {

    private String SenderUserId;
    private int LastDeliveredMessageId;

    public PrivateMessageDelivery() {
    }

    public int getLastDeliveredMessageId() {
        return LastDeliveredMessageId;
    }

    public String getSenderUserId() {
        return SenderUserId;
    }
}
