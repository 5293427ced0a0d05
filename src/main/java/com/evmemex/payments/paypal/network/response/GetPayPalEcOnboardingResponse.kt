/*
 * Gson model of the PayPal EC onboarding reply; both fields stay null when missing from the JSON.
 */
package com.evmemex.payments.paypal.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings

data class GetPayPalEcOnboardingResponse(
        @SerializedName("onboarding_url") var onboardingUrl: String?,
        @SerializedName("payments") var payments: CompanySettings.Payments?)
