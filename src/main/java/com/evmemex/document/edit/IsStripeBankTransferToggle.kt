package com.evmemex.document.edit

import kotlin.Pair

/**
 * Is the toggle that was turned on or off is io Stripe Bank transfer
 */
internal object IsStripeBankTransferToggle : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    /**
     * Only the emission kind matters; the on/off flag in first is ignored.
     */
    override fun invoke(toggle: Pair<Boolean, PaymentToggleEmission>): Boolean =
            toggle.second == PaymentToggleEmission.STRIPE_BANK_TRANSFER
}
