package com.talvino.musera.room;

/**
 * Holds the same listen data as PendingSongListen plus a title, and has no row id.
 */
public class SongListenRecord {
    private int songId;
    private double latitude;
    private double longitude;
    private Integer areaId;
    private String title;
    private String playerName;
    private long listenTime;

    /**
     * Argument order starts with songId, unlike PendingSongListen, which starts with latitude;
     * keep calls in step when editing either.
     */
    public SongListenRecord(int songId, double latitude, double longitude, Integer areaId, String title, String playerName, long listenTime) {
        this.songId = songId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.title = title;
        this.playerName = playerName;
        this.listenTime = listenTime;
    }

    public int getSongId() {
        return songId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public long getListenTime() {
        return listenTime;
    }

    public String getTitle() {
        return title;
    }

}
