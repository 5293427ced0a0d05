/*
 * Discards a rate count, turning each emission into a bare Unit signal.
 */
package com.evmemex.document

import io.reactivex.functions.Function

internal object ConsumeRateCount : Function<Int, Unit> {
    override fun apply(t: Int) = Unit
}
