/*
 * Describes instant payout onboarding error states as a closed set of singletons, each holding
 * string resource ids for a dialog's title, subtitle and two buttons.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import com.evmemex.invoice2goplus.R

/**
 * The defaults give a generic error with a settings button and cancel. The private constructor
 * limits instances to the objects below.
 */
sealed class InstantPayoutOnboardingError private constructor(
    val title: Int = R.string.instant_payout_get_started_error_title,
    val subtitle: Int = R.string.instant_payout_get_started_error_subtitle,
    val ctaPositive: Int = R.string.instant_payout_get_started_settings,
    val ctaNegative: Int = R.string.cancel,
) {

    /**
     * Keeps all four defaults.
     */
    object None : InstantPayoutOnboardingError()
    /**
     * Only the positive button changes, to OK.
     */
    object CouldNotSavePreference : InstantPayoutOnboardingError(
        ctaPositive = R.string.ok
    )
    /**
     * This object and the two below it override the title and subtitle but keep the settings and
     * cancel buttons.
     */
    object NoBankLinked : InstantPayoutOnboardingError(
        title = R.string.instant_payout_get_started_no_bank_error_title,
        subtitle = R.string.instant_payout_get_started_no_bank_error_subtitle,
    )

    object RtpIneligible : InstantPayoutOnboardingError(
        title = R.string.instant_payout_get_started_rtp_ineligible_error_title,
        subtitle = R.string.instant_payout_get_started_rtp_ineligible_error_subtitle,
    )

    object MicroDeposit : InstantPayoutOnboardingError(
        title = R.string.instant_payout_get_started_micro_deposit_error_title,
        subtitle = R.string.instant_payout_get_started_micro_deposit_error_subtitle,
    )
}
