/*
 * Four intro pages, from musical matches to streaming.
 */
package com.talvino.musera.enums;

public enum IntroPage {
    MusicalMatches,
    PrivateChat,
    GroupChat,
    Streaming
}
