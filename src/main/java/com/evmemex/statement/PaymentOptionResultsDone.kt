/*
 * Discards the boolean result, turning each emission into Unit.
 */
package com.evmemex.statement

import io.reactivex.functions.Function

internal object PaymentOptionResultsDone : Function<Boolean, Unit> {
    override fun apply(result: Boolean) {
        // No-op
    }
}
