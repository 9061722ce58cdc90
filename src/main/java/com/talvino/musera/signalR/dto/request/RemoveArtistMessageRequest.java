/*
 * Pairs an artist id with an artist message id; both are fixed at construction and have no
 * accessors.
 */
package com.talvino.musera.signalR.dto.request;

public class RemoveArtistMessageRequest {
    private int ArtistId;
    private int ArtistMessageId;

    public RemoveArtistMessageRequest(int artistId, int artistMessageId) {
        ArtistId = artistId;
        ArtistMessageId = artistMessageId;
    }
}
