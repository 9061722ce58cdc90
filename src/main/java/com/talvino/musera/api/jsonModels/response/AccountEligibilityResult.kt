/*
 * Gson reads the server's "EligibilityType" key into an EligibilityType enum value.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName
import com.talvino.musera.enums.EligibilityType

data class AccountEligibilityResult(
    @SerializedName("EligibilityType")
    val eligibilityType: EligibilityType,
)
