package com.evmemex.invoice

import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

/**
 * Accepts any pair whatever its flag; nothing is filtered at this step.
 */
object PresenterDiscardMapper : Function<Pair<Boolean, Any>, Unit> {

    // Drops the value, only the emission matters
    override fun apply(t: Pair<Boolean, Any>) {
    }

}
