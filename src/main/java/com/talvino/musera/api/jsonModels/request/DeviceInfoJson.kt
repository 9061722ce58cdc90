/*
 * Describes the client device as a Gson request body, each property written under the JSON key
 * named in its SerializedName annotation, with OsType, DeviceType, DensityBucket and ClientType
 * enums carried as typed fields.
 */
package com.talvino.musera.api.jsonModels.request

import com.google.gson.annotations.SerializedName
import com.talvino.musera.enums.ClientType
import com.talvino.musera.enums.DensityBucket
import com.talvino.musera.enums.DeviceType
import com.talvino.musera.enums.OsType

/**
 * Only deviceUniqueKey and fcmRegistrationId may be null; osType is the sole read-only property,
 * so the rest can be changed after construction.
 */
data class DeviceInfoJson
(
        @SerializedName("DeviceUniqueKey")
        var deviceUniqueKey: String?,

        @SerializedName("OsType")
        val osType: OsType,

        @SerializedName("FcmRegistrationId")
        var fcmRegistrationId: String?,

        @SerializedName("DeviceType")
        var deviceType: DeviceType,

        @SerializedName("ApiLevel")
        var apiLevel: Int,

        @SerializedName("Manufacturer")
        var manufacturer: String,

        @SerializedName("DeviceModel")
        var deviceModel: String,

        @SerializedName("Resolution")
        var resolution: String,

        @SerializedName("DensityBucket")
        var densityBucket: DensityBucket,

        @SerializedName("versionCode")
        var versionCode: Int,

        @SerializedName("ClientType")
        var clientType: ClientType
)
