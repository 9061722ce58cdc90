/*
 * Holds the two grant type names as plain string constants.
 */
package com.talvino.musera.enums;

public class GrantType {
    public static final String VERIFICATION = "verification";
    public static final String GOOGLE_SIGN_IN = "google_sign_in";
}
