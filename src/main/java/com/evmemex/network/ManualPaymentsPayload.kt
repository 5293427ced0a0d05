/*
 * Describes a manually recorded payment: a Long amount, an optional method detail and description,
 * and a Date timestamp, all mapped by Gson.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ManualPaymentsPayload(
    @SerializedName("amount") val amount: Long,
    @SerializedName("method_detail") val methodDetail: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("datetime") val dateTime: Date
)
