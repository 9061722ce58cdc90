/*
 * Carries an artist id and an enabled flag, set at construction and readable or replaceable
 * through getters and setters; neither value is checked.
 */
package com.talvino.musera.signalR.dto.request;

public class ArtistChatSessionRequest {
    private int ArtistId;
    private boolean Enabled;

    public ArtistChatSessionRequest(int artistId, boolean enabled) {
        ArtistId = artistId;
        Enabled = enabled;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public boolean isEnabled() {
        return Enabled;
    }
}
