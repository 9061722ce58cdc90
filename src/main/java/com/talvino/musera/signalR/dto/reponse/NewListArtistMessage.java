/*
 * Describes an artist entry to add to a message list: its id, picture, fan count, name, fan flag
 * and time.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NewListArtistMessage {

    private int ArtistId;
    private String ArtistPictureUrl;
    private int NumOfFans;
    private String ArtistName;
    /**
     * This is a boxed Boolean, unlike the primitive flags elsewhere, so getFan can return null as
     * well as true or false.
     */
    private Boolean IsFan;
    private long Time;

    public NewListArtistMessage() {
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

    public Boolean getFan() {
        return IsFan;
    }

    public long getTime() {
        return Time;
    }
}
