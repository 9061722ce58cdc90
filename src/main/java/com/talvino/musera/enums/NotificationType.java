/*
 * Notification kinds: default, chat, match and registration.
 */
package com.talvino.musera.enums;

public enum NotificationType {
    DefaultNotification,
    ChatNotification,
    MatchNotification,
    RegistrationNotification
}
