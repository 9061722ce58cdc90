/*
 * Request body sending a raw recognition result string with coordinates, area and listen time, all
 * fixed at construction.
 */
package com.talvino.musera.api.jsonModels.request;

import com.google.gson.annotations.SerializedName;

public class RecordingListen {
    @SerializedName(value = "AcrResult")
    private String acrResult;

    @SerializedName(value = "Latitude")
    private double latitude;

    @SerializedName(value = "Longitude")
    private double longitude;

    @SerializedName(value = "AreaId")
    private Integer areaId;

    /**
     * Unlike the other listen bodies, listenTime is a primitive long passed to the constructor, so
     * it is never null and has no setter.
     */
    @SerializedName(value = "ListenTime")
    private long listenTime;

    public RecordingListen(String acrResult, double latitude, double longitude, Integer areaId, long listenTime) {
        this.acrResult = acrResult;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.listenTime = listenTime;
    }
}
