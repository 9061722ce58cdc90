package com.talvino.musera.room;

// Row of the pending_line_in_listen table
public class LineInEntity {
    private int id;
    private String fingerprint;
    private String title;
    private String creator;
    private Integer duration;
    private String playerName;
    private Integer areaId;
    private double latitude;
    private double longitude;
    private long listenTime;

    public LineInEntity(String fingerprint, String title, String creator, Integer duration, String playerName,
                        Integer areaId, double latitude, double longitude, long listenTime) {
        this.fingerprint = fingerprint;
        this.title = title;
        this.creator = creator;
        this.duration = duration;
        this.playerName = playerName;
        this.areaId = areaId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.listenTime = listenTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getListenTime() {
        return listenTime;
    }
}
