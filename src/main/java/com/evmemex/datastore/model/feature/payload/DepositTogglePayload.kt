/*
 * Gson-mapped pair of booleans read from the JSON keys invoice and estimate.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class DepositTogglePayload(
    @SerializedName("invoice")
    val invoiceToggleState: Boolean,
    @SerializedName("estimate")
    val estimateToggleState: Boolean
)
