/*
 * Read-only summary of one user's listen: user id, name, listen time, location, image, gender,
 * similarity and a listening-history id.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;

public class UserSum {
    private String UserId;
    private String UserName;
    /**
     * Primitive long, so an unset time reads as 0.
     */
    private long ListenTimeStamp;
    private String Location;
    private String UserImage;
    private Gender Gender;
    private Float Similarity;
    private int ListeningHistoryId;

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
        // Null stays null; otherwise the stored path is added after BuildConfig.MEDIA_APP_URL.
        return UserImage == null ? null : BuildConfig.MEDIA_APP_URL + UserImage;
    }

    public com.talvino.musera.enums.Gender getGender() {
        return Gender;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public int getListeningHistoryId() {
        return ListeningHistoryId;
    }

}
