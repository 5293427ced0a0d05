/*
 * Returns the pair's first Boolean and leaves the emission unread.
 */
package com.evmemex.document.edit

private object EnabledFlagOfToggle : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.first
}
