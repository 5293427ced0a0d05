package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

/**
 * Payload of the verify-account feature. Any state other than NONE, including one this version
 * does not know (read as null), means the account still has to be verified.
 */
data class VerifyAccountPayload(
    @SerializedName("state")
    val state: State?,
) {
    enum class State {
        @SerializedName("none")
        NONE,
    }
}
