/*
 * Verification channels: phone number or email.
 */
package com.talvino.musera.enums;

public enum VerificationType {
    PhoneNumber,
    Email
}
