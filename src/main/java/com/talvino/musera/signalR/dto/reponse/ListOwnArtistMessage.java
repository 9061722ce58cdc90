/*
 * Names an artist and a time stored as a long. Both read 0 when the fields were never set.
 */
package com.talvino.musera.signalR.dto.reponse;

public class ListOwnArtistMessage {

    private int ArtistId;
    private long Time;

    public ListOwnArtistMessage() {
    }

    public int getArtistId() {
        return ArtistId;
    }

    public long getTime() {
        return Time;
    }
}
