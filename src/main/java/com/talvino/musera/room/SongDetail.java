/*
 * Pairs one SongEntity with a list of CountryState values named genres, the element type of the
 * SongDao streams.
 */
package com.talvino.musera.room;

import java.util.ArrayList;
import java.util.List;

public final class SongDetail {
    private SongEntity song;

    /**
     * Starts as an empty list, so getGenres gives null only after setGenres(null).
     */
    private List<CountryState> genres = new ArrayList<>();

    public final SongEntity getSong() {
        return this.song;
    }

    public final void setSong(SongEntity song) {
        this.song = song;
    }

    public final void setGenres(List<CountryState> genres) {
        this.genres = genres;
    }

    public final List<CountryState> getGenres() {
        return this.genres;
    }
}
