/*
 * Profile edit request holding full name, gender, and a birth date split into year, month and day,
 * filled only through setters.
 */
package com.talvino.musera.api.jsonModels.request;

import com.talvino.musera.enums.Gender;

public class EditProfileUpdate {
    /**
     * Every field is boxed or a reference, so any part can be left null.
     */
    private String FullName;
    private Gender Gender;
    private Integer BirthYear;
    private Integer BirthMonth;
    private Integer BirthDay;

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGender(Gender gender) {
        Gender = gender;
    }

    public void setBirthYear(Integer birthYear) {
        BirthYear = birthYear;
    }

    public void setBirthMonth(Integer birthMonth) {
        BirthMonth = birthMonth;
    }

    public void setBirthDay(Integer birthDay) {
        BirthDay = birthDay;
    }
}
