/*
 * Predicate that returns the Boolean half of a toggle emission pair, whichever toggle emitted it.
 */
package com.evmemex.document.edit

import kotlin.Pair

internal object IsToggleEnabled : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(toggle: Pair<Boolean, PaymentToggleEmission>): Boolean = toggle.first
}
