/*
 * Request body reporting a listen identified by an audio fingerprint, together with title, artist,
 * player name, coordinates and area. @SerializedName maps each camel-case field to a capitalized
 * JSON key.
 */
package com.talvino.musera.api.jsonModels.request;

import com.google.gson.annotations.SerializedName;

public class LineInListen {
    /**
     * The constructor does not set this, so it stays null until setListenTime is called after
     * construction.
     */
    @SerializedName(value = "ListenTime")
    private Long listenTime;

    @SerializedName(value = "FingerPrint")
    private String fingerprint;

    @SerializedName(value = "SongTitle")
    private String songTitle;

    @SerializedName(value = "SongArtist")
    private String songArtist;

    @SerializedName(value = "PlayerName")
    private String playerName;

    @SerializedName(value = "Latitude")
    private double latitude;

    @SerializedName(value = "Longitude")
    private double longitude;

    @SerializedName(value = "AreaId")
    private Integer areaId;

    /**
     * Parameter order differs from field order: areaId comes before latitude and longitude, so
     * positional arguments must follow this signature and not the field list.
     */
    public LineInListen(String fingerprint, String songTitle,
                        String songArtist, String playerName, Integer areaId, double latitude, double longitude) {
        this.fingerprint = fingerprint;
        this.songTitle = songTitle;
        this.songArtist = songArtist;
        this.playerName = playerName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
    }

    public void setListenTime(Long listenTime) {
        this.listenTime = listenTime;
    }
}
