/*
 * Identifies a removed artist message by its id, which reads 0 if it was never set.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedArtistMessage {

    private int ArtistMessageId;

    public RemovedArtistMessage() {
    }

    public int getArtistMessageId() {
        return ArtistMessageId;
    }
}
