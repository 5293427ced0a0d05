/*
 * Pairs each incoming Boolean with the flow given at construction, so true becomes (toggle, true).
 */
package com.evmemex.document.edit

import kotlin.Pair

internal class PairWithToggle(private val toggle: PaymentToggleFlows) : (Boolean) -> Pair<PaymentToggleFlows, Boolean> {
    override fun invoke(flag: Boolean): Pair<PaymentToggleFlows, Boolean> = toggle to flag
}
