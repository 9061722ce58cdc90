/*
 * One page of song rows together with an end-of-list flag.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class SongPageModel {
    private List<SongPageItemModel> Songs;
    private boolean EndOfList;

    public List<SongPageItemModel> getSongs() {
        return Songs;
    }

    /**
     * Returns the EndOfList field under a different getter name.
     */
    public boolean isEndOfSong() {
        return EndOfList;
    }


}
