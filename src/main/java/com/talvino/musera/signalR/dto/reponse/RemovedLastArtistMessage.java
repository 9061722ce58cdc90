/*
 * Reports the removal of an artist's last message, with the time of the previous message and a
 * flag for whether it was already seen.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedLastArtistMessage {

    private int ArtistId;
    private long PreviousMessageTime;
    private boolean AlreadySeen;

    public RemovedLastArtistMessage() {
    }

    public boolean isAlreadySeen() {
        return AlreadySeen;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public long getPreviousMessageTime() {
        return PreviousMessageTime;
    }

}
