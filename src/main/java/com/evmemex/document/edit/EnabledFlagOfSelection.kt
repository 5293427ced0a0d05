/*
 * Yields the first, Boolean element of the pair; the emission is unused.
 */
package com.evmemex.document.edit

private object EnabledFlagOfSelection : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.first
}
