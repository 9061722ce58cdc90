/*
 * Read-only copy of a user's account details. It has the same fields as UserBasicInfo plus a
 * dialing-country id, but no setters.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.enums.Gender;

public class UserSyncResult {

    private String UserId;
    private String Username;
    private String Email;
    private String PhoneNumber;
    /**
     * Returned as stored, with no media base URL added.
     */
    private String ProfilePictureUrl;
    private String FullName;
    private Gender Gender;
    private Integer BirthYear;
    private Integer BirthMonth;
    private Integer BirthDay;
    /**
     * Primitive int, so it reads 0 when unset, while the boxed birth parts may be null.
     */
    private int DialingCountryId;

    public String getUserId() {
        return UserId;
    }

    public String getUsername() {
        return Username;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public String getFullName() {
        return FullName;
    }

    public Gender getGender() {
        return Gender;
    }

    public Integer getBirthYear() {
        return BirthYear;
    }

    public Integer getBirthMonth() {
        return BirthMonth;
    }

    public Integer getBirthDay() {
        return BirthDay;
    }

    public int getDialingCountryId() {
        return DialingCountryId;
    }

}
