/*
 * Home page listening data: the caller's own SongListening plus a list of PeopleSong entries.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class HomePageListening {
    private SongListening CallerSongListening;
    private List<PeopleSong> PeopleSongs;

    public List<PeopleSong> getPeopleSongs() {
        return PeopleSongs;
    }

    public SongListening getCallerSongListening() {
        return CallerSongListening;
    }
}
