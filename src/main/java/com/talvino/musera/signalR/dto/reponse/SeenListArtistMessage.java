/*
 * Pairs a user id with a count of seen artist messages. The count is 0 when unset.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SeenListArtistMessage {

    private int NumOfSeenMessages;
    private String UserId;

    public SeenListArtistMessage() {
    }

    public String getUserId() {
        return UserId;
    }

    public int getNumOfSeenMessages() {
        return NumOfSeenMessages;
    }
}
