/*
 * Gson-mapped enabled flag and features name list, defaulting to false and empty.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class FullStoryPayload(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("features")
    val featureList: List<String> = emptyList()
)
