package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * report is an untyped map; Gson serializes whatever keys and values it holds.
 */
data class ExportReportsPayload(
    @SerializedName("report")
    val report: Map<String, Any?>,

    @SerializedName("mail")
    val mail: ExportMail
)
