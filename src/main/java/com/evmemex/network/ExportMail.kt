package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * Holds one recipient; sent as the nested "mail" object in both export payloads.
 */
data class ExportMail(
    @SerializedName("recipient")
    val recipient: String
)
