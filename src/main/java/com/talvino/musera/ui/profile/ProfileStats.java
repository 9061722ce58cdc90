/*
 * Immutable holder for what the owner profile shows: match, song and listen counts, the subtitle
 * and a picture URL that may be null. ProfileViewModel builds it from server stats plus stored
 * preferences.
 */
package com.talvino.musera.ui.profile;

public class ProfileStats {

    private final int matches;
    private final int songs;
    private final int listens;
    private final String subtitle;
    private final String pictureUrl;

    int getMatches() {
        return matches;
    }

    int getSongs() {
        return songs;
    }

    int getListens() {
        return listens;
    }

    String getSubtitle() {
        return subtitle;
    }

    String getPictureUrl() {
        return pictureUrl;
    }

    ProfileStats(int matches, int songs, int listens, String subtitle, String pictureUrl) {
        this.matches = matches;
        this.songs = songs;
        this.listens = listens;
        this.subtitle = subtitle;
        this.pictureUrl = pictureUrl;
    }
}
