/*
 * Pairs the stored sendReceipt flag with each incoming Boolean, which SendReceiptFunction feeds
 * from the access check.
 */
package com.evmemex.invoice

import io.reactivex.functions.Function

internal class SendReceiptPairMapper(
    private val sendReceipt: Boolean
): Function<Boolean, Pair<Boolean, Boolean>> {
    override fun apply(userTrigger: Boolean): Pair<Boolean, Boolean> {
        return Pair(sendReceipt, userTrigger)
    }
}
