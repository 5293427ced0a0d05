/*
 * Gson request body for a manual transfer, holding a Long amount and the customer token.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class ManualTransferPayload(
    @SerializedName("amount") private val amount: Long,
    @SerializedName("customer_token") private val customerToken: String
)
