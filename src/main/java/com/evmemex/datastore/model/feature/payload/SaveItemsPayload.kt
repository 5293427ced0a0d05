/*
 * Holds the save-items variant as a nullable raw string, which isV1Enabled compares against one
 * exact literal.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class SaveItemsPayload(
    @SerializedName("variant")
    val variant: String?,
)
