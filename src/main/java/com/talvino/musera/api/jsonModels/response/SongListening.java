/*
 * One song listen with song details, artists, listen time and previews of other listeners. It can
 * be created empty or from plain values. The full constructor wraps each artist name in an
 * ArtistName, and getArtists unwraps them into a new list of strings. The profile getters put
 * BuildConfig.MEDIA_APP_URL in front of the stored paths.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class SongListening {
    private int SongListeningId;
    private int SongId;
    private String SongTitle;
    private String SongImage;
    private List<ArtistName> Artists;
    private long ListenTimeStamp;
    private String SecondListenerProfile;
    private String ThirdListenerProfile;
    private int NumOfOtherListeners;

    /**
     * Leaves Artists null, so getArtists throws until that field is filled.
     */
    public SongListening() {
    }

    /**
     * artists must be non-null. Each entry becomes one ArtistName in the same order, e.g. ["A",
     * "B"] gives two entries that getArtists later returns as ["A", "B"].
     */
    public SongListening(int songListeningId, int songId, String songTitle, String songImage, List<String> artists, long listenTimeStamp, String secondListenerProfile, String thirdListenerProfile, int numOfOtherListeners) {
        SongListeningId = songListeningId;
        SongId = songId;
        SongTitle = songTitle;
        SongImage = songImage;
        Artists = new ArrayList<>();
        for (int i = 0; i < artists.size(); i++) {
            Artists.add(new ArtistName(artists.get(i)));
        }
        ListenTimeStamp = listenTimeStamp;
        SecondListenerProfile = secondListenerProfile;
        ThirdListenerProfile = thirdListenerProfile;
        NumOfOtherListeners = numOfOtherListeners;
    }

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
        // A null path passes through as null rather than a URL ending in "null".
        return SecondListenerProfile == null ? null : BuildConfig.MEDIA_APP_URL + SecondListenerProfile;
    }

    public String getThirdListenerProfile() {
        return ThirdListenerProfile == null ? null : BuildConfig.MEDIA_APP_URL + ThirdListenerProfile;
    }

    public int getNumOfOtherListeners() {
        return NumOfOtherListeners;
    }

    public List<String> getArtists() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Artists.size(); i++) {
            list.add(Artists.get(i).getName());
        }
        return list;
    }

}
