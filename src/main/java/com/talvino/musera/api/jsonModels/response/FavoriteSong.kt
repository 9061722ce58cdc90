/*
 * Gson reads a favorite song's id, title and image string, and turns the "Artists" array into
 * Artist objects.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName

data class FavoriteSong(
    @SerializedName("SongId")
    val songId: Int,
    @SerializedName("SongTitle")
    val songTitle: String,
    @SerializedName("Artists")
    val artists: List<Artist>,
    @SerializedName("SongImage")
    val songImage: String,
)
