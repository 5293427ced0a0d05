/*
 * Selects the Boolean first element of the pair and ignores the emission.
 */
package com.evmemex.document.edit

private object EnabledFlagSelector : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.first
}
