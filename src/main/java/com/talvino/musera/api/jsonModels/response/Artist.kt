/*
 * Holds one artist's display name, which Gson reads from the "ArtistName" key.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("ArtistName")
    val artistName: String,
)
