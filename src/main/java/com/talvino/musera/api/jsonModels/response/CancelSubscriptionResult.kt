/*
 * Gson decodes a cancel-subscription reply: the client type the subscription belonged to, and
 * whether the server unsubscribed it.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName
import com.talvino.musera.enums.ClientType

data class CancelSubscriptionResult(
    @SerializedName("SubscribedClientType")
    val subscribedClientType: ClientType,
    @SerializedName("UnsubscribedOnServer")
    val unsubscribedOnServer: Boolean,
)
