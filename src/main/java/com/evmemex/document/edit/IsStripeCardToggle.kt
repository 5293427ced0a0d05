package com.evmemex.document.edit

import kotlin.Pair

/**
 * Is the toggle that was turned on or off is io Stripe card payment
 */
internal object IsStripeCardToggle : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    /**
     * Only the emission kind matters; the on/off flag is ignored.
     */
    override fun invoke(toggle: Pair<Boolean, PaymentToggleEmission>): Boolean =
            toggle.second == PaymentToggleEmission.STRIPE_CARD_PAYMENTS
}
