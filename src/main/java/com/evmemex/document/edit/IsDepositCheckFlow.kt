/*
 * Predicate on a flow and flag pair that is true only when the flow is a DepositCheck; the flag is
 * not read.
 */
package com.evmemex.document.edit

import kotlin.Pair

internal object IsDepositCheckFlow : (Pair<PaymentToggleFlows, Boolean>) -> Boolean {
    override fun invoke(toggleAndFlag: Pair<PaymentToggleFlows, Boolean>): Boolean = toggleAndFlag.first is PaymentToggleFlows.DepositCheck
}
