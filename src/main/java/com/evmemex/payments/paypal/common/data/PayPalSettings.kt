/*
 * Models the company's PayPal payment option for the settings screen. from() maps the stored
 * CompanySettings.Payments into a status, an enabled flag and an email, and the derived
 * description and action properties pick the string for that status. OnboardingStatus mirrors the
 * stored PayPal status and folds null or unknown values into UNDERWRITING_REQUIRED. It also sorts
 * each state by whether it is an error and whether it allows access to settings.
 */
package com.evmemex.payments.paypal.common.data

import com.evmemex.StringInfo
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.paypal.R

data class PayPalSettings(
    val status: OnboardingStatus,
    val isChecked: Boolean,
    val email: String
) {
    /**
     * Subtitle text, recomputed on each read: null for the two setup states, a state-specific
     * message for the other unfinished states, and on/off once COMPLETED.
     */
    val description: CharSequence?
        get() = when (status) {
            OnboardingStatus.UNDERWRITING_REQUIRED,
            OnboardingStatus.UNLINKED ->
                null
            OnboardingStatus.IN_PROGRESS ->
                StringInfo(R.string.settings_payment_options_paypal_description_in_progress)
            OnboardingStatus.EMAIL_NOT_CONFIRMED ->
                StringInfo(R.string.settings_payment_options_paypal_description_verify_email)
            OnboardingStatus.RESTRICTED ->
                StringInfo(R.string.settings_payment_options_paypal_description_restricted)
            // Only this branch reads isChecked; for example, COMPLETED with paypalEcEnabled false
            // yields the off string.
            OnboardingStatus.COMPLETED -> {
                if (isChecked) {
                    StringInfo(R.string.settings_payment_options_on)
                } else {
                    StringInfo(R.string.settings_payment_options_off)
                }
            }
        }

    /**
     * Button label: the same setup string for both not-yet-linked states, a state-specific label
     * for the unfinished ones, and null for COMPLETED.
     */
    val action: CharSequence?
        get() = when (status) {
            OnboardingStatus.UNDERWRITING_REQUIRED -> StringInfo(R.string.settings_payment_options_paypal_action_setup)
            OnboardingStatus.UNLINKED -> StringInfo(R.string.settings_payment_options_paypal_action_setup)
            OnboardingStatus.IN_PROGRESS -> StringInfo(R.string.settings_payment_options_paypal_action_in_progress)
            OnboardingStatus.EMAIL_NOT_CONFIRMED -> {
                StringInfo(R.string.settings_payment_options_paypal_action_verify_email)
            }
            OnboardingStatus.RESTRICTED -> StringInfo(R.string.settings_payment_options_paypal_action_restricted)
            OnboardingStatus.COMPLETED -> null
        }

    enum class OnboardingStatus {
        UNDERWRITING_REQUIRED,
        UNLINKED,
        IN_PROGRESS,
        EMAIL_NOT_CONFIRMED,
        RESTRICTED,
        COMPLETED;

        /**
         * True for the three states where onboarding has started but is not COMPLETED; both setup
         * states and COMPLETED give false.
         */
        val isErrorStatus: Boolean
            get() = when (this) {
                IN_PROGRESS, EMAIL_NOT_CONFIRMED, RESTRICTED -> true
                UNDERWRITING_REQUIRED, UNLINKED, COMPLETED -> false
            }

        /**
         * This does not mirror isErrorStatus: IN_PROGRESS is an error but not accessible, while
         * COMPLETED is accessible but not an error.
         */
        val isSettingsAccessible: Boolean
            get() = when (this) {
                EMAIL_NOT_CONFIRMED, RESTRICTED, COMPLETED -> true
                IN_PROGRESS, UNDERWRITING_REQUIRED, UNLINKED -> false
            }

        companion object {
            /**
             * Maps one to one by name; the else branch also catches null, so a missing
             * paypalEcStatus becomes UNDERWRITING_REQUIRED.
             */
            fun from(status: CompanySettings.Payments.PayPalStatus?): OnboardingStatus {
                return when (status) {
                    CompanySettings.Payments.PayPalStatus.UNDERWRITING_REQUIRED -> UNDERWRITING_REQUIRED
                    CompanySettings.Payments.PayPalStatus.UNLINKED -> UNLINKED
                    CompanySettings.Payments.PayPalStatus.IN_PROGRESS -> IN_PROGRESS
                    CompanySettings.Payments.PayPalStatus.EMAIL_NOT_CONFIRMED -> EMAIL_NOT_CONFIRMED
                    CompanySettings.Payments.PayPalStatus.RESTRICTED -> RESTRICTED
                    CompanySettings.Payments.PayPalStatus.COMPLETED -> COMPLETED
                    // Any other status is treated as needing setup
                    else -> UNDERWRITING_REQUIRED
                }
            }
        }
    }

    companion object {
        /**
         * A null paypalEcEmail becomes an empty string, so email is never null; the enabled flag
         * is copied as stored, whatever the status.
         */
        fun from(payments: CompanySettings.Payments): PayPalSettings {
            return PayPalSettings(
                status = OnboardingStatus.from(payments.paypalEcStatus),
                isChecked = payments.paypalEcEnabled,
                email = payments.paypalEcEmail.orEmpty()
            )
        }
    }
}
