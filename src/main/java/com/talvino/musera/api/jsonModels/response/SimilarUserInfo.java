/*
 * Summary of another user: name, id, a count of things in common, image, gender, similarity and a
 * read flag. After the object is built, only the read flag can change.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;

public class SimilarUserInfo {
    private String userName;
    private String userId;
    private int numOfCommons;
    private String userImage;
    private Gender Gender;
    /**
     * The one mutable field, changed through setRead.
     */
    private boolean isRead;
    private Float Similarity;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public int getNumOfCommons() {
        return numOfCommons;
    }

    public String getUserImage() {
        // Puts BuildConfig.MEDIA_APP_URL in front of the stored path; a null path returns null.
        return userImage == null ? null : BuildConfig.MEDIA_APP_URL + userImage;
    }

    public boolean isRead() {
        return isRead;
    }

    public com.talvino.musera.enums.Gender getGender() {
        return Gender;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

}
