/*
 * Wraps the integer payment status code, which Gson reads from the "PaymentStatus" key.
 */
package com.talvino.musera.api.jsonModels.response

import com.google.gson.annotations.SerializedName

data class ParsianBankPaymentResult(
    @SerializedName("PaymentStatus")
    val paymentStatus: Int,
)
