/*
 * Carries the optional full name for user info, set through its single setter.
 */
package com.talvino.musera.api.jsonModels.request;

public class OptionalUserInfo {
    private String FullName;


    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
