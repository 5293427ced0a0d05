/*
 * Predicate that is true only for a ProhibitedI2gMoneyCheck flow and false for any other flow.
 */
package com.evmemex.document.edit

internal object IsProhibitedI2gMoneyFlow : (PaymentToggleFlows) -> Boolean {
    override fun invoke(toggleFlow: PaymentToggleFlows): Boolean = toggleFlow is PaymentToggleFlows.ProhibitedI2gMoneyCheck
}
