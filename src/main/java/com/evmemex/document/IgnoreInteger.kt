/*
 * Takes an integer and discards it, so calling it has no effect.
 */
package com.evmemex.document

internal object IgnoreInteger : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no op
    }
}
