/*
 * Turns stored company Stripe settings into a view of onboarding progress. The companion from maps
 * the backend status and email flag into an OnboardingStatus, copies the other fields and derives
 * isChecked. Callers then read the status flags and migration eligibility.
 */
package com.evmemex.payments.stripe.common.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.CompanySettings.Payments.StripeSettings.Status
import java.util.Currency

data class StripeSettings(
    val status: OnboardingStatus,
    val isChecked: Boolean,
    private val email: String,
    private val country: String?,
    private val currencyCode: Currency?,
    private val availableCardTypes: List<String>,
    private val feesDescription: String?,
    private val isFeatureToggled: Boolean?
) {

    /**
     * True only when the toggle is exactly true and onboarding is COMPLETED. A null toggle, which
     * the companion from passes by default, counts as not eligible.
     */
    fun isStripeMigrationEligible() = isFeatureToggled == true && status.isCompleted

    enum class OnboardingStatus {
        INELIGIBLE,
        EMAIL_VERIFICATION_REQUIRED,
        UNDERWRITING_REQUIRED,
        COMPLETED,
        UNKNOWN;

        val isEmailVerificationRequired: Boolean get() = this == EMAIL_VERIFICATION_REQUIRED

        val isUnderWritingRequired: Boolean get() = this == UNDERWRITING_REQUIRED

        val isCompleted: Boolean get() = this == COMPLETED

        companion object {
            /**
             * Branches are tried top to bottom and the first match wins. ENABLED and DISABLED both
             * become COMPLETED, and any other backend status becomes UNKNOWN.
             */
            fun from(status: Status, isEmailVerified: Boolean): OnboardingStatus {
                return when {
                    isEmailVerified -> EMAIL_VERIFICATION_REQUIRED
                    status == Status.INELIGIBLE -> INELIGIBLE
                    status == Status.UNDERWRITING_REQUIRED -> UNDERWRITING_REQUIRED
                    status == Status.ENABLED -> COMPLETED
                    status == Status.DISABLED -> COMPLETED
                    else -> UNKNOWN
                }
            }
        }
    }

    companion object {
        fun from(
            stripeSettings: CompanySettings.Payments.StripeSettings,
            isEmailVerified: Boolean,
            isFeatureToggled: Boolean? = null
        ): StripeSettings {
            // isChecked is true only for ENABLED, so a DISABLED account reads as COMPLETED but
            // unchecked. A null email becomes an empty string.
            return StripeSettings(
                status = OnboardingStatus.from(stripeSettings.status, isEmailVerified),
                isChecked = stripeSettings.status == Status.ENABLED,
                email = stripeSettings.email.orEmpty(),
                country = stripeSettings.country,
                currencyCode = stripeSettings.currencyCode,
                availableCardTypes = stripeSettings.availableCardTypes,
                feesDescription = stripeSettings.feesDescription,
                isFeatureToggled = isFeatureToggled
            )
        }
    }
}
