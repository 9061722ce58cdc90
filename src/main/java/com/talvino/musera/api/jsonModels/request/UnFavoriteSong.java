/*
 * Carries the single song id for an unfavorite request, fixed at construction.
 */
package com.talvino.musera.api.jsonModels.request;

public class UnFavoriteSong {
    private int SongId;

    public UnFavoriteSong(int songId) {
        SongId = songId;
    }
}
