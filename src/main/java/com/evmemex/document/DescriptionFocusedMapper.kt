/*
 * Turns each description focus change into Unit, discarding the Boolean.
 */
package com.evmemex.document

import io.reactivex.functions.Function

internal object DescriptionFocusedMapper : Function<Boolean, Unit> {
    override fun apply(focused: Boolean) {}
}
