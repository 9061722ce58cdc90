/*
 * Holds the last seen message id for an artist chat, read through its single getter.
 */
package com.talvino.musera.signalR.dto.reponse;

public class ArtistChatSession {

    private int LastSeenMessageId;

    public ArtistChatSession() {
    }

    public int getLastSeenMessageId() {
        return LastSeenMessageId;
    }
}
