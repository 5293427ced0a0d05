/*
 * Returns the pair's Boolean first element and ignores the toggle emission.
 */
package com.evmemex.document.edit

private object EnabledFlagOfEmission : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.first
}
