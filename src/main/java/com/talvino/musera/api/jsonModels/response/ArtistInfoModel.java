/*
 * Read-only artist profile summary with counts of fans, songs and listens, the fan flag and unread
 * messages. It has no constructor or setters, so its fields are filled reflectively, for example
 * by a JSON deserializer.
 */
package com.talvino.musera.api.jsonModels.response;

public class ArtistInfoModel {
    private int ArtistId;
    private String ArtistName;
    private String ArtistImage;
    private int NumberOfFans;
    private int NumberOfSongs;
    private int NumberOfListens;
    private boolean IsFan;
    /**
     * The primitive counts and the flag read 0 or false when the response omits them.
     */
    private int NumOfUnreadMessages;

    public String getArtistName() {
        return ArtistName;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public String getArtistImage() {
        return ArtistImage;
    }

    public int getNumberOfFans() {
        return NumberOfFans;
    }

    public int getNumberOfSongs() {
        return NumberOfSongs;
    }

    public int getNumberOfListens() {
        return NumberOfListens;
    }

    public boolean isFan() {
        return IsFan;
    }

    public int getNumOfUnreadMessages() {
        return NumOfUnreadMessages;
    }
}
