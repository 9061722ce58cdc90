/*
 * Holds a single registration flag, which reads false until something outside the class sets it.
 */
package com.talvino.musera.api.jsonModels.response;

public class RegistrationStatus {

    private boolean IsRegistered;

    public boolean isRegistered() {
        return IsRegistered;
    }

}
