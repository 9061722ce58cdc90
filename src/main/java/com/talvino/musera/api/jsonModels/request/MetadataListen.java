/*
 * Request body reporting a listen described only by title and artist text, with player name,
 * coordinates and area. The listen time is added after construction.
 */
package com.talvino.musera.api.jsonModels.request;

import com.google.gson.annotations.SerializedName;

public class MetadataListen {
    @SerializedName(value = "ListenTime")
    private Long listenTime;

    /**
     * The Java names end in Meta, but the fields serialize as SongTitle and SongArtist, the same
     * keys LineInListen uses.
     */
    @SerializedName(value = "SongTitle")
    private String songTitleMeta;

    @SerializedName(value = "SongArtist")
    private String songArtistMeta;

    @SerializedName(value = "PlayerName")
    private String playerName;

    @SerializedName(value = "Latitude")
    private double latitude;

    @SerializedName(value = "Longitude")
    private double longitude;

    @SerializedName(value = "AreaId")
    private Integer areaId;

    /**
     * Here areaId is the last argument, after latitude and longitude, unlike LineInListen;
     * listenTime stays null until setListenTime.
     */
    public MetadataListen(String songTitleMeta, String songArtistMeta, String playerName, double latitude, double longitude, Integer areaId) {
        this.songTitleMeta = songTitleMeta;
        this.songArtistMeta = songArtistMeta;
        this.playerName = playerName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
    }

    public void setListenTime(Long listenTime) {
        this.listenTime = listenTime;
    }
}
