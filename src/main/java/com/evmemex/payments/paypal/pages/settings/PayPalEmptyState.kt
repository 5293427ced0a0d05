/*
 * Picks the empty-state panel for the PayPal settings page from the onboarding status and whether
 * the transaction list is empty. The sealed class carries an image and a title, plus an optional
 * description and button text. from maps each status to one subtype, or to null when no panel
 * should be shown.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.StringInfo
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.rebar.ui.components.ImageSource

internal sealed class PayPalEmptyState(
    open val image: ImageSource,
    open val title: CharSequence,
    private val baseDescription: CharSequence? = null,
    private val baseButtonText: CharSequence? = null,
) {
    /**
     * These getters return the values passed to the constructor, so a subtype that omits them
     * reports null, while a subtype that overrides them returns its own non-null value.
     */
    open val description: CharSequence? get() = baseDescription
    open val buttonText: CharSequence? get() = baseButtonText

    data class Email(
        override val image: ImageSource,
        override val title: CharSequence,
        override val description: CharSequence,
    ) : PayPalEmptyState(image, title, description)

    /**
     * Transaction passes neither a description nor a button, so both getters return null.
     */
    data class Transaction(
        override val image: ImageSource,
        override val title: CharSequence,
    ) : PayPalEmptyState(image, title)

    data class Restricted(
        override val image: ImageSource,
        override val title: CharSequence,
        override val description: CharSequence,
        override val buttonText: CharSequence,
    ) : PayPalEmptyState(image, title, description, buttonText)

    companion object {
        /**
         * Returns null for any status not listed below, and for COMPLETED when transactions exist.
         * For example, COMPLETED with isTransactionEmpty false yields no panel.
         */
        fun from(paypalSettings: PayPalSettings, isTransactionEmpty: Boolean): PayPalEmptyState? {
            return when (paypalSettings.status) {
                PayPalSettings.OnboardingStatus.EMAIL_NOT_CONFIRMED -> {
                    // The description string takes the account email as its argument.
                    PayPalEmptyState.Email(
                        ImageSource.Resource(R.drawable.ic_pictogram_paypal_email_empty_state),
                        StringInfo(R.string.settings_paypal_empty_email_title),
                        StringInfo(R.string.settings_paypal_empty_email_description, paypalSettings.email),
                    )
                }
                PayPalSettings.OnboardingStatus.RESTRICTED -> {
                    // Restricted is the only variant that carries button text.
                    PayPalEmptyState.Restricted(
                        ImageSource.Resource(R.drawable.ic_empty_paypal_restricted),
                        StringInfo(R.string.settings_paypal_empty_restricted_title),
                        StringInfo(R.string.settings_paypal_empty_restricted_description),
                        StringInfo(R.string.settings_paypal_empty_restricted_button),
                    )
                }
                PayPalSettings.OnboardingStatus.COMPLETED -> {
                    if (isTransactionEmpty) {
                        PayPalEmptyState.Transaction(
                            ImageSource.Resource(R.drawable.ic_pictogram_paypal_transaction_empty_state),
                            StringInfo(R.string.settings_paypal_empty_transaction_title),
                        )
                    }
                    else {
                        null
                    }
                }
                else -> null
            }
        }
    }
}
