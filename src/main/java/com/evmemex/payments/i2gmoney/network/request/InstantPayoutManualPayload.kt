package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

/**
 * The amount to pay out at once, in minor units.
 */
data class InstantPayoutManualPayload(
    @SerializedName("amount") private val amount: Long
)
