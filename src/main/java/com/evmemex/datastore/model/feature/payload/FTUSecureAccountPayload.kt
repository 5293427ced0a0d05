/*
 * Gson-mapped payload carrying one variant; the JSON strings secure_your_account, control and
 * not_applicable map to the three enum constants.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class FTUSecureAccountPayload(
    @SerializedName("variant")
    val variant: Variant
) {
    enum class Variant {
        @SerializedName("secure_your_account") SECURE_YOUR_ACCOUNT,
        @SerializedName("control") CONTROL,
        @SerializedName("not_applicable") NOT_APPLICABLE
    }
}
