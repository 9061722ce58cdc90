/*
 * Holds the gender and birth date a user must supply, filled by setters.
 */
package com.talvino.musera.api.jsonModels.request;

import com.talvino.musera.enums.Gender;

public class RequiredUserInfo {
    private Gender Gender;
    /**
     * Primitive ints default to 0, so an unset birth part reads 0 rather than null.
     */
    private int BirthYear;
    private int BirthMonth;
    private int BirthDay;


    public void setGender(Gender gender) {
        Gender = gender;
    }

    public void setBirthYear(int birthYear) {
        BirthYear = birthYear;
    }

    public void setBirthMonth(int birthMonth) {
        BirthMonth = birthMonth;
    }

    public void setBirthDay(int birthDay) {
        BirthDay = birthDay;
    }
}
