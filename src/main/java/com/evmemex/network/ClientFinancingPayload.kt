package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * @property rocketLoans is always *expected* to be exist
 */
data class ClientFinancingPayload(
    @SerializedName("rocket_loans") val rocketLoans: RocketLoans
) {
    /**
     * Nested under the payload, e.g. {"rocket_loans":{"enabled_by_user":true}}.
     */
    data class RocketLoans(
        @SerializedName("enabled_by_user") val enabledByUser: Boolean
    )
}
