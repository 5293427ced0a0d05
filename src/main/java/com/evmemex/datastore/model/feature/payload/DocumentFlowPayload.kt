/*
 * Gson-mapped payload with a raw, nullable variant string instead of an enum.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class DocumentFlowPayload(
    @SerializedName("variant")
    val variant: String?
)
