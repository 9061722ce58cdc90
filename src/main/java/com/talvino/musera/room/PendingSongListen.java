package com.talvino.musera.room;

/**
 * Row id stays 0 until the entity is stored; the insert binds 0 as NULL so the table assigns the
 * real id.
 */
public class PendingSongListen {
    private int id;

    private int songId;

    private double latitude;

    private double longitude;

    private Integer areaId;

    private String playerName;

    private long listenTime;

    /**
     * Argument order differs from field order: coordinates and area come before songId. A null
     * areaId is stored as SQL NULL.
     */
    public PendingSongListen(double latitude, double longitude, Integer areaId, int songId, String playerName, long listenTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.songId = songId;
        this.playerName = playerName;
        this.listenTime = listenTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSongId() {
        return songId;
    }
}
