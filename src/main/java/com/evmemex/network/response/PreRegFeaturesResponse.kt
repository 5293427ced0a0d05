/*
 * Carries feature switches returned under "features"; every switch is nullable, so callers must
 * handle an absent value.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class PreRegFeaturesResponse(
        @SerializedName("features")
        val features: Features) {

    /**
     * The JSON keys differ from the Kotlin names, and one uses a hyphen, so each SerializedName
     * string must match the server key exactly.
     */
    data class Features(
            @SerializedName("rebrand_app_landing_test")
            val rebrandAppLandingTest: Int?,

            @SerializedName("landing_page_variant_android")
            val landingPageVariantAndroid: String?,

            @SerializedName("login-tmx-profiling")
            val enableLoginTmxProfiling: Boolean?,

            @SerializedName("mfa_trusted_devices")
            val mfaTrustedDevicesAllowed: Boolean?,

            @SerializedName("disable_email_fallback")
            val disableEmailFallback: Boolean?,

            @SerializedName("mfa_self_serve_reset")
            val mfaSelfServeReset: Boolean?)

}
