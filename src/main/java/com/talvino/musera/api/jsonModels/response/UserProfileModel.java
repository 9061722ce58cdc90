/*
 * Read-only profile of a user: name, image, gender, city and country, age, similarity grade, and
 * counts of songs and listens.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;

public class UserProfileModel {
    private String UserName;
    private String UserImage;
    private Gender Gender;
    private String City;
    private String Country;
    /**
     * Age and SimilarityGrade are boxed so they can be null, while the two counts default to 0.
     */
    private Integer Age;
    private Float SimilarityGrade;
    private int NumOfSongs;
    private int NumOfListens;

    public String getUserImage() {
        // Puts BuildConfig.MEDIA_APP_URL in front of the stored path and keeps null as null.
        return UserImage == null ? null : BuildConfig.MEDIA_APP_URL + UserImage;
    }

    public com.talvino.musera.enums.Gender getGender() {
        return Gender;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public Integer getAge() {
        return Age;
    }

    public Float getSimilarityGrade() {
        return SimilarityGrade;
    }

    public String getUserName() {
        return UserName;
    }

    public int getNumOfListens() {
        return NumOfListens;
    }

    public int getNumOfSongs() {
        return NumOfSongs;
    }
}
