/*
 * Song row data with an id, thumbnail, artist, title, favorite flag and offline flag; every field
 * except favorite is fixed at construction.
 */
package com.talvino.musera.model;

public class MusicItem {

    private int songId;
    private String thumbnail;
    private String artist;
    private String title;
    /**
     * Boxed, so null is a possible third state beside true and false; setFavorite is the only
     * mutator in the class.
     */
    private Boolean favorite;
    /**
     * Primitive, unlike favorite, so it always holds true or false.
     */
    private boolean offline;

    public MusicItem(int songId, String thumbnail, String artist, String title, Boolean favorite, boolean offline) {
        this.songId = songId;
        this.thumbnail = thumbnail;
        this.artist = artist;
        this.title = title;
        this.favorite = favorite;
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getSongId() {
        return songId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
