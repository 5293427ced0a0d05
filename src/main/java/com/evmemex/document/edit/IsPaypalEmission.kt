/*
 * Tests whether the pair's emission equals PAYPAL; the Boolean is ignored.
 */
package com.evmemex.document.edit

private object IsPaypalEmission : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.second == PaymentToggleEmission.PAYPAL
}
