/*
 * Five navigation targets, from home to the artist chat list.
 */
package com.talvino.musera.enums;

public enum NavigationDestination {
    Home,
    Matches,
    PrivateChatList,
    MyMusic,
    ArtistChatList
}
