/*
 * Five screen targets, from navigation and chat to profiles and artist info.
 */
package com.talvino.musera.enums;

public enum Destination {
    Navigation,
    PrivateChat,
    Login,
    OtherProfile,
    ArtistInfo
}
