/*
 * Pairs an artist id with message text; both values are set only in the constructor.
 */
package com.talvino.musera.signalR.dto.request;

public class SendArtistMessageRequest {
    private int ArtistId;
    private String MessageBody;

    public SendArtistMessageRequest(int artistId, String messageBody) {
        ArtistId = artistId;
        MessageBody = messageBody;
    }
}
