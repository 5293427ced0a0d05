/*
 * Carries the raw mfa_reason string from JSON and resolves it on each read of `reason` into an
 * MfaReason constant. The match ignores case, and IllegalArgumentException is thrown when nothing
 * matches.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class MfaPayload(
    @SerializedName("mfa_reason")
    val reasonString: String,
) {

    enum class MfaReason(
        val reasonString: String,
    ) {
        I2G("I2G"),
        FORCE("force"),
        XERO("xero"),
        ;

        companion object {
            /**
             * Returns null rather than throwing. For example, "Force" matches FORCE and "i2g"
             * matches I2G, while anything else yields null.
             */
            fun parseReason(reasonString: String): MfaReason? =
                values().find {
                    it.reasonString.equals(
                        reasonString,
                        ignoreCase = true,
                    )
                }
        }
    }

    /** Throws if [reasonString] matches no known reason. */
    val reason: MfaReason
        get() = MfaReason.parseReason(reasonString) ?: throw IllegalArgumentException(
            "Reason is illegal: $reasonString",
        )
}
