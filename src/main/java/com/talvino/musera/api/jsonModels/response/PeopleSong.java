/*
 * Read-only record of one listen of a song by another user. It combines song details, the
 * listener's profile and similarity, and preview images of further listeners. The class never
 * assigns its fields, so they keep Java defaults (null, 0, false) until something outside fills
 * them. The image getters turn stored paths into full addresses by putting
 * BuildConfig.MEDIA_APP_URL in front.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;

import java.util.ArrayList;
import java.util.List;

public class PeopleSong {
    private int SongListeningId;
    private int SongId;
    private String SongTitle;
    private String SongImage;
    private List<ArtistName> Artists;
    private String UserId;
    private String UserName;
    private long ListenTimeStamp;
    private String Location;
    private String UserImage;
    private Gender Gender;
    private String SecondListenerProfile;
    private String ThirdListenerProfile;
    /**
     * Boxed, so a missing similarity can be null rather than 0.
     */
    private Float Similarity;
    private int NumOfOtherListeners;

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

    /**
     * Builds a new list of artist names on every call, so changing the result leaves the model
     * untouched. Artists must be non-null, or the loop throws NullPointerException.
     */
    public List<String> getArtists() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Artists.size(); i++) {
            list.add(Artists.get(i).getName());
        }
        return list;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public long getListenTimeStamp() {
        return ListenTimeStamp;
    }

    public String getLocation() {
        return Location;
    }

    public String getUserImage() {
        // A null path stays null instead of becoming the base URL followed by "null". A path
        // "u/1.jpg" becomes MEDIA_APP_URL + "u/1.jpg".
        return UserImage == null ? null : BuildConfig.MEDIA_APP_URL + UserImage;
    }

    public com.talvino.musera.enums.Gender getGender() {
        return Gender;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public String getSecondListenerProfile() {
        return SecondListenerProfile == null ? null : BuildConfig.MEDIA_APP_URL + SecondListenerProfile;
    }

    public String getThirdListenerProfile() {
        return ThirdListenerProfile == null ? null : BuildConfig.MEDIA_APP_URL + ThirdListenerProfile;
    }

    public int getNumOfOtherListeners() {
        return NumOfOtherListeners;
    }
}
