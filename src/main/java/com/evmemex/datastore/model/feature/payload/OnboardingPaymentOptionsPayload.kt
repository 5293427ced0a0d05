/*
 * Holds the onboarding payment options variant, which Gson parses from the lowercase string on
 * each constant; isEnabled is true only for ONBOARDING_PAYMENT_OPTIONS.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class OnboardingPaymentOptionsPayload(
    @SerializedName("variant")
    val variant: Variant,
) {
    enum class Variant {
        @SerializedName("onboarding_payment_options")
        ONBOARDING_PAYMENT_OPTIONS,

        @SerializedName("control")
        CONTROL,

        @SerializedName("not_applicable")
        NOT_APPLICABLE,
    }
}
