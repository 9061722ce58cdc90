package com.talvino.musera.room;

// Row of the pending_metadata_listen table
public class MetadataEntity {
    private int id;
    private String title;
    private String creator;
    private Integer duration;
    private String playerName;
    private double latitude;
    private double longitude;
    private Integer areaId;
    private long listenTime;

    public MetadataEntity(String title, String creator, Integer duration, String playerName,
                          double latitude, double longitude, Integer areaId, long listenTime) {
        this.title = title;
        this.creator = creator;
        this.duration = duration;
        this.playerName = playerName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.listenTime = listenTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public long getListenTime() {
        return listenTime;
    }
}
