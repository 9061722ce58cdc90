/*
 * Read-only song summary for a top list: title, image, artist names, id and listen count. Unlike
 * SumSongModel, it has no rating.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class TopSongSumModel {
    private String SongTitle;
    private String SongImage;
    private int SongListened;
    private int SongId;
    private List<String> Artists;

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getArtists() {
        return Artists;
    }

    public int getSongId() {
        return SongId;
    }

    public int getSongListened() {
        return SongListened;
    }
}
