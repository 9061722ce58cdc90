/*
 * With no SerializedName here, Gson reads the lowercase "status" key, unlike the PascalCase keys
 * elsewhere.
 */
package com.talvino.musera.api.jsonModels.response

data class SubscriptionResult(
    val status: Boolean,
)
