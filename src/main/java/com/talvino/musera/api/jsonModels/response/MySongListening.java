/*
 * One of the user's song listenings: the song, its artists, the listen timestamp, two listener
 * profile strings and a count of other listeners. It is filled reflectively and read through
 * getters.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class MySongListening {
    private int SongListeningId;
    private int SongId;
    private String SongTitle;
    private String SongImage;
    private long ListenTimeStamp;
    /**
     * The profile strings are returned as received, without the media base URL that the chat
     * models' image getters add.
     */
    private String SecondListenerProfile;
    private String ThirdListenerProfile;
    private int NumOfOtherListeners;
    /**
     * Artist names as plain strings rather than ArtistLinkModel objects.
     */
    private List<String> Artists;



    public int getSongListeningId() {
        return SongListeningId;
    }

    public int getSongId() {
        return SongId;
    }

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public long getListenTimeStamp() {
        return ListenTimeStamp;
    }

    public String getSecondListenerProfile() {
        return SecondListenerProfile;
    }

    public String getThirdListenerProfile() {
        return ThirdListenerProfile;
    }

    public int getNumOfOtherListeners() {
        return NumOfOtherListeners;
    }

    public List<String> getArtists() {
        return Artists;
    }
}
