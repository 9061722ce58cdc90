/*
 * Mutable record of a user's account details: id, username, email, phone, picture URL, full name,
 * gender, and birth date split into parts. Unlike the nearby display models, it returns the
 * picture value exactly as stored, with no media base URL added. Each field has a plain getter and
 * setter with no checks.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.enums.Gender;

public class UserBasicInfo {
    private String UserId;
    private String Username;
    private String Email;
    private String PhoneNumber;
    private String ProfilePictureUrl;
    private String FullName;
    private Gender Gender;
    /**
     * The birth parts are boxed Integers, so each one may be null on its own. Nothing checks them
     * as a valid date; for example, month 13 is kept as it is.
     */
    private Integer BirthYear;
    private Integer BirthMonth;
    private Integer BirthDay;

    public String getUserId() {
        return UserId;
    }

    /**
     * The setters store values unchanged, null included.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Returned as stored, without the BuildConfig.MEDIA_APP_URL prefix.
     */
    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        ProfilePictureUrl = profilePictureUrl;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public Gender getGender() {
        return Gender;
    }

    public void setGender(Gender gender) {
        Gender = gender;
    }

    public Integer getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(Integer birthYear) {
        BirthYear = birthYear;
    }

    public Integer getBirthMonth() {
        return BirthMonth;
    }

    public void setBirthMonth(Integer birthMonth) {
        BirthMonth = birthMonth;
    }

    public Integer getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(Integer birthDay) {
        BirthDay = birthDay;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
