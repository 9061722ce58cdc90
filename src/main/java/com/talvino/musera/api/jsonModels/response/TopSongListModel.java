/*
 * Page of top-song summaries with an end-of-list flag. It has the same shape as SongPageModel but
 * a different item type.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class TopSongListModel {
    private boolean EndOfList;
    private List<TopSongSumModel> Songs;

    public List<TopSongSumModel> getSongs() {
        return Songs;
    }

    public boolean isEndOfSong() {
        return EndOfList;
    }


}
