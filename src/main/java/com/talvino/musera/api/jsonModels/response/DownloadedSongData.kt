/*
 * Gson fills a downloaded song's listen counts, favorite flag and ratings, with both song-wide and
 * user-specific values.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys, such as rate for "SongRate", so only the
 * annotations fix the mapping.
 */
data class DownloadedSongData(
    @SerializedName("SongId")
    val songId: Int,
    @SerializedName("NumberOfListens")
    val numberOfListen: Int,
    @SerializedName("UserNumberOfListens")
    val userNumberOfListen: Int,
    @SerializedName("IsFavorite")
    val isFavorite: Boolean,
    @SerializedName("SongRate")
    val rate: Float,
    @SerializedName("UserRate")
    val userRate: Float,
    @SerializedName("IsRated")
    val isRated: Boolean,
)
