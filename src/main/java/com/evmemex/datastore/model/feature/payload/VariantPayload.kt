/*
 * Wraps a raw variant string from JSON, which stays null when the key is absent.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class VariantPayload(
    @SerializedName("variant") val variant: String?
)
