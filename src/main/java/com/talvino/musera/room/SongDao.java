/*
 * Declares the song operations: single inserts and lookups, lookup by a list of ids, field
 * updates, and LiveData streams of song details and ids that callers observe.
 */
package com.talvino.musera.room;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SongDao {

    void insert(SongEntity song);

    SongEntity findById(int songId);

    List<SongEntity> findByIds(List<Integer> songIds);

    LiveData<List<SongDetail>> observeFavorites();

    LiveData<List<SongDetail>> observeRecent();

    LiveData<List<Integer>> observeIds();

    LiveData<List<SongDetail>> observeAll();

    void setFavorite(int songId, boolean isFavorite);

    void setRating(int songId, float rate);

    /**
     * Sets several song fields for one id in one call; userRating is a nullable Float, unlike the
     * primitive rate in setRating.
     */
    void updateSong(int id, boolean isFavorite, int weekappChartTie, int globalChartTie,
                          float popularityPoints, boolean synced, Float userRating);
}
