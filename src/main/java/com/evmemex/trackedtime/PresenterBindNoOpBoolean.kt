/*
 * Maps any Boolean to Unit and ignores the value.
 */
package com.evmemex.trackedtime

import io.reactivex.functions.Function

internal object PresenterBindNoOpBoolean : Function<Boolean, Unit> {
    override fun apply(t: Boolean) {
        // no-op
    }
}
