/*
 * Gson-mapped pair that puts render options under "options" and an estimate under "document".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

data class RenderEstimatePayload(
    @SerializedName("options")
    val renderOptions: RenderOptions,
    @SerializedName("document")
    val document: Estimate
)
