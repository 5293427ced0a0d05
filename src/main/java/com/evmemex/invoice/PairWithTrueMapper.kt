/*
 * Pairs a send-receipt flag with true, the second slot SendReceiptFunction reads as userTrigger.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function

internal object PairWithTrueMapper : Function<Boolean, Pair<Boolean, Boolean>> {
    override fun apply(sendReceipt: Boolean): Pair<Boolean, Boolean> {
        return Pair(sendReceipt, true)
    }
}
