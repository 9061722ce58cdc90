/*
 * Names, by artist id, an artist entry that was removed from a list.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedListArtistMessage {

    private int ArtistId;

    public RemovedListArtistMessage() {
    }

    public int getArtistId() {
        return ArtistId;
    }
}
