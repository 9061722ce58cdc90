package com.talvino.musera.room;

// Row of the recognition_history table: a player's title/artist already recognised as songId
public class CachedSong {
    private int id;
    private int songId;
    private String title;
    private String artist;
    private Integer duration;
    private String playerPackage;
    private long lastListenTime;

    public CachedSong(int songId, String title, String artist, Integer duration, String playerPackage, long lastListenTime) {
        this.songId = songId;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.playerPackage = playerPackage;
        this.lastListenTime = lastListenTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSongId() {
        return songId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getPlayerPackage() {
        return playerPackage;
    }

    public long getLastListenTime() {
        return lastListenTime;
    }
}
