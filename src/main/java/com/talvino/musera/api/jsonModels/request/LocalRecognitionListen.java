/*
 * Request body reporting a listen identified directly by a song id, with coordinates, area and
 * player name. @SerializedName gives each field its capitalized JSON key.
 */
package com.talvino.musera.api.jsonModels.request;

import com.google.gson.annotations.SerializedName;

public class LocalRecognitionListen {
    @SerializedName(value = "ListenTime")
    private Long listenTime;

    @SerializedName(value = "SongId")
    private int songId;

    @SerializedName(value = "Latitude")
    private double latitude;

    @SerializedName(value = "Longitude")
    private double longitude;

    @SerializedName(value = "AreaId")
    private Integer areaId;

    @SerializedName(value = "PlayerName")
    private String playerName;

    /**
     * areaId is boxed and may be null; listenTime is not a parameter here and must be set
     * afterwards through setListenTime.
     */
    public LocalRecognitionListen(int songId, double latitude, double longitude, Integer areaId, String playerName) {
        this.songId = songId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.playerName = playerName;
    }

    public void setListenTime(Long listenTime) {
        this.listenTime = listenTime;
    }
}
