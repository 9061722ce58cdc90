/*
 * Reports one song listen with its coordinates as a Gson request body.
 */
package com.talvino.musera.api.jsonModels.request

import com.google.gson.annotations.SerializedName

/**
 * areaId may be null, and listenTime defaults to null until assigned.
 */
data class InternalPlayListen(
    @SerializedName("SongId")
    val songId: Int,

    @SerializedName("Latitude")
    val latitude: Double,

    @SerializedName("Longitude")
    val longitude: Double,

    @SerializedName("AreaId")
    val areaId: Int?,

    @SerializedName("ListenTime")
    var listenTime: Long? = null
)
