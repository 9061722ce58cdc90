package com.talvino.musera.ui.artist;

/**
 * An artist's unread count and fan state, handed from the artist screen back to the artist chat list.
 */
public final class ArtistStateUpdate {

    private final int artistId;
    private final int unreadCount;
    private final Boolean isFavorite;

    public ArtistStateUpdate(int artistId, int unreadCount, Boolean isFavorite) {
        this.artistId = artistId;
        this.unreadCount = unreadCount;
        this.isFavorite = isFavorite;
    }

    public int getArtistId() {
        return artistId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }
}
