/*
 * Subscription states; Gson maps them to the numeric strings "0" to "3", so numbering starts at
 * zero.
 */
package com.talvino.musera.enums;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionStatus {
    @SerializedName("0") Subscribed,
    @SerializedName("1") Unsubscribed,
    @SerializedName("2") ValidUntilExpiry,
    @SerializedName("3") SubscriptionNotSupported
}
