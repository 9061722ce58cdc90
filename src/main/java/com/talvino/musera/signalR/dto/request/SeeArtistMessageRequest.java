/*
 * Names an artist and the id of the last message seen for that artist, both set in the
 * constructor.
 */
package com.talvino.musera.signalR.dto.request;

public class SeeArtistMessageRequest {
    private int ArtistId;
    private int LastSeenMessageId;

    public SeeArtistMessageRequest(int artistId, int lastSeenMessageId) {
        ArtistId = artistId;
        LastSeenMessageId = lastSeenMessageId;
    }
}
