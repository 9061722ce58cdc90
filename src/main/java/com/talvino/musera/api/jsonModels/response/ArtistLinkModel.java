/*
 * Artist reference of id, name and image, set once in the constructor and exposed only through
 * getters. The image string is returned unchanged.
 */
package com.talvino.musera.api.jsonModels.response;

public class ArtistLinkModel {

    private int ArtistId;
    private String ArtistName;
    private String ArtistImage;

    public ArtistLinkModel(int artistId, String artistName, String artistImage) {
        ArtistId = artistId;
        ArtistName = artistName;
        ArtistImage = artistImage;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public String getArtistImage() {
        return ArtistImage;
    }
}
