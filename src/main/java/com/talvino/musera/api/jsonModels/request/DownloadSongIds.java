/*
 * Wraps a list of song ids for a request body; the constructor and setter store the list reference
 * as given, without copying it.
 */
package com.talvino.musera.api.jsonModels.request;

import java.util.List;

public class DownloadSongIds {
    private List<Integer> SongIds;

    public List<Integer> getSongIds() {
        return SongIds;
    }

    public void setSongIds(List<Integer> songIds) {
        SongIds = songIds;
    }

    public DownloadSongIds(List<Integer> songIds) {
        SongIds = songIds;
    }
}
