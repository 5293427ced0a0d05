/*
 * Builds the footer for the PayPal settings page, with a title, a description and contact link
 * text, only while the account email is unconfirmed.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.StringInfo
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.data.PayPalSettings

internal data class PayPalLinkFooterState(
    val title: CharSequence,
    val description: CharSequence,
    val link: CharSequence,
) {
    companion object {
        fun from(paypalSettings: PayPalSettings): PayPalLinkFooterState? {
            // Every other status, including COMPLETED and RESTRICTED, gets no footer, so callers
            // must handle null.
            return if (paypalSettings.status == PayPalSettings.OnboardingStatus.EMAIL_NOT_CONFIRMED) {
                PayPalLinkFooterState(
                    StringInfo(R.string.settings_paypal_empty_email_footer_title),
                    StringInfo(R.string.settings_paypal_empty_email_footer_description),
                    StringInfo(R.string.settings_paypal_empty_email_footer_contact_paypal),
                )
            }
            else {
                null
            }
        }
    }
}
