/*
 * Models one country entry that Gson fills from JSON fields a2 and dialCode. It displays as a
 * localized name followed by the dial code.
 */
package com.evmemex.mfa

import com.google.gson.annotations.SerializedName
import java.util.Locale

class TwilioCountry(
    @SerializedName("a2") val a2: String,
    @SerializedName("dialCode") private val dialCode: String
) {

    @Suppress("ConvertToExpressionBody")
    private fun getName(): String {
        // A2 is the country code, e.g., "US"
        return Locale("", a2).displayCountry
    }

    override fun toString(): String {
        return "${getName()} $dialCode"
    }

    /**
     * Both a2 and dialCode must match, so entries with the same a2 but different dial codes are
     * unequal; hashCode combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwilioCountry) return false
        if (a2 != other.a2) return false
        if (dialCode != other.dialCode) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * a2.hashCode() + dialCode.hashCode()
    }

}
