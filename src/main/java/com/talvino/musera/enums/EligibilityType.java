/*
 * Outcomes of an eligibility check on a phone number or email.
 */
package com.talvino.musera.enums;

public enum EligibilityType {
    Eligible,
    AlreadyRegisteredPhoneNumber,
    NotExistingEmail,
    AlreadyConnectedEmail
}
