package com.evmemex.document

import io.reactivex.functions.Function

/**
 * Lets a Boolean stream be used where a Unit signal is expected.
 */
internal object PresenterBooleanSink : Function<Boolean, Unit> {
    // Discards the value, only mapping it to Unit.
    override fun apply(flag: Boolean) {
    }
}
