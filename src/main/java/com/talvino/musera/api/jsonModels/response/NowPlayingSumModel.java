/*
 * Summary of a song for now-playing display, with title, image, artists, hit count, average rate
 * and number of rates.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class NowPlayingSumModel {
    private int SongId;
    private String SongTitle;
    private String SongImage;
    /**
     * SongRate is a boxed Float and can be null, unlike the primitive SongHit and NumOfRates
     * counts, which read 0 when absent.
     */
    private Float SongRate;
    private List<String> Artists;
    private int SongHit;
    private int NumOfRates;

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public Float getSongRate() {
        return SongRate;
    }

    public int getSongId() {
        return SongId;
    }

    public List<String> getArtists() {
        return Artists;
    }

    public int getSongHit() {
        return SongHit;
    }

    public int getNumOfRates() {
        return NumOfRates;
    }
}
