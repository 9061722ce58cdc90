/*
 * Read-only song summary with title, image, rating, listen count, id, and artist names as plain
 * strings.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class SumSongModel {
    private String SongTitle;
    private String SongImage;
    /**
     * Nullable rating; check it before unboxing.
     */
    private Float SongRate;
    private int SongListened;
    private int SongId;
    private List<String> Artists;

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public Float getSongRate() {
        return SongRate;
    }

    public int getSongListened() {
        return SongListened;
    }

    public int getSongId() {
        return SongId;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<String> getArtists() {
        return Artists;
    }

}
