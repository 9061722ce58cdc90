/*
 * Client store types; Gson reads and writes each one as a numeric string, "1" through "7".
 */
package com.talvino.musera.enums;

import com.google.gson.annotations.SerializedName;

public enum ClientType {
    @SerializedName("1") MobinOne,
    @SerializedName("2") CafeBazaar,
    @SerializedName("3") MyKet,
    @SerializedName("4") IranApps,
    @SerializedName("5") Charkhoneh,
    @SerializedName("6") GooglePlay,
    @SerializedName("7") Unknown
}
