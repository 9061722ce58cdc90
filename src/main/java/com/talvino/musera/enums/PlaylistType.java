/*
 * Playlist kinds, each with an offline flag fixed by its constructor argument; only
 * UserMostListenedOffline, FavoriteSongsOffline and DownloadedSong report true from isOffline.
 */
package com.talvino.musera.enums;

public enum PlaylistType {
    RelatedSongs(false),
    ArtistSongs(false),
    OtherUserSongs(false),
    UserMostListenedOnline(false),
    UserMostListenedOffline(true),
    SortedSongs(false),
    NowPlaying(false),
    FavoriteSongsOnline(false),
    FavoriteSongsOffline(true),
    DownloadedSong(true);

    private final boolean isOffline;

    PlaylistType(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public boolean isOffline() {
        return isOffline;
    }
}
