/*
 * Gson-mapped payload carrying a single variant, whose JSON strings are bound to enum constants by
 * their SerializedName values.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class AccountOwnerOnboardingPayload(
    @SerializedName("variant")
    val variant: Variant
) {
    enum class Variant {
        @SerializedName("off") OFF,
        @SerializedName("control") CONTROL,
        @SerializedName("not_applicable") NOT_APPLICABLE
    }
}
