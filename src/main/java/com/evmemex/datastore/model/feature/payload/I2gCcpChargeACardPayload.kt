/*
 * Gson-mapped payload with one of four snake_case variants; a plain class, not a data class, so
 * equality is by reference.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

class I2gCcpChargeACardPayload(
    @SerializedName("variant")
    val variant: Variant
) {
    enum class Variant {
        @SerializedName("new_adyen_users") NEW_ADYEN_USERS,
        @SerializedName("stripe_migrated_users") STRIPE_MIGRATED_USERS,
        @SerializedName("stripe_users_not_migrated") STRIPE_USERS_NOT_MIGRATED,
        @SerializedName("not_applicable") NOT_APPLICABLE
    }
}
