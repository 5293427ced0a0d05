/*
 * Gson request body for marking a deposit paid, serialized as method_name and datetime.
 */
package com.evmemex.payments.offline.markaspaid.data

import com.google.gson.annotations.SerializedName

import java.util.Date

data class MarkDepositAsPaidRequest(
        @SerializedName("method_name")
        private val methodName: String,

        @SerializedName("datetime")
        private val date: Date
)
