package com.talvino.musera.api.jsonModels.request;

public class FavoriteSongPost {
    //for post request to backend
    private int SongId;

    /**
     * SongId is a primitive, so it is always serialized, even when it is 0.
     */
    public FavoriteSongPost(int songId) {
        SongId = songId;
    }
}
