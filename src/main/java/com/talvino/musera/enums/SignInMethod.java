/*
 * Sign-in methods: phone number or email, Google, or unsigned.
 */
package com.talvino.musera.enums;

public enum SignInMethod {
    PhoneNumberOrEmail,
    Google,
    Unsigned
}
