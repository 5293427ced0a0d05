/*
 * Maps any Boolean to Unit, discarding the value so that only the emission itself remains.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Function

internal object IgnoreBooleanFunction: Function<Boolean, Unit> {
    override fun apply(flag: Boolean) {
        // Ignore
    }
}
