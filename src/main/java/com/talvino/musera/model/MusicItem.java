package com.talvino.musera.model;

public class MusicItem {

    private int rank;
    private String name;
    private String artist;
    private String photoUri;
    private Boolean favorite;
    private boolean offline;

    public MusicItem(int rank, String name, String artist, String photoUri, Boolean favorite, boolean offline) {
        this.rank = rank;
        this.name = name;
        this.artist = artist;
        this.photoUri = photoUri;
        this.favorite = favorite;
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
