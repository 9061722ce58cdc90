/*
 * Internal error kinds for password, user name, email and login checks, plus catch-all values for
 * other identity errors and unknown errors.
 */
package com.talvino.musera.enums;

public enum InternalErrorType {
    InvalidPassword,
    TooShortPassword,
    NullUserName,
    InvalidUserName,
    NullEmail,
    InvalidEmail,
    DuplicateUserName,
    DuplicateEmail,
    LoginIncorrectUserNameOrPass,
    OtherIdentityErrors,
    PasswordConfirmNotMatch,
    NullPassword,
    NullConfirmPassword,
    UnknownInternalError,
    ConfirmPasswordNotMatch
}
