/*
 * Pairs a user id with a count of seen private messages. The count is 0 when unset.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SeenListPrivateMessage {

    private int NumOfSeenMessages;
    private String UserId;

    public SeenListPrivateMessage() {
    }

    public String getUserId() {
        return UserId;
    }

    public int getNumOfSeenMessages() {
        return NumOfSeenMessages;
    }
}
