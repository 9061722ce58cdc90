/*
 * Describes an artist list entry with pending messages: its id, picture, fan count, name, fan flag
 * and time, and the number of undelivered messages.
 */
package com.talvino.musera.signalR.dto.reponse;

public class UndeliveredListArtistMessage {

    private int ArtistId;
    private String ArtistPictureUrl;
    private int NumOfFans;
    private String ArtistName;
    /**
     * This is a primitive here, so unlike in NewListArtistMessage it cannot be null and defaults
     * to false.
     */
    private boolean IsFan;
    private long Time;
    private int NumOfUndeliveredMessages;

    public UndeliveredListArtistMessage() {
    }

    public int getArtistId() {
        return ArtistId;
    }

    public String getArtistPictureUrl() {
        return ArtistPictureUrl;
    }

    public int getNumOfFans() {
        return NumOfFans;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public boolean isFan() {
        return IsFan;
    }

    public long getTime() {
        return Time;
    }

    public int getNumOfUndeliveredMessages() {
        return NumOfUndeliveredMessages;
    }
}
