/*
 * Passes a Boolean through unchanged, so EXPENSES emptiness keeps its original meaning.
 */
package com.evmemex.items

import io.reactivex.functions.Function

internal object IdentityBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(t: Boolean): Boolean = t
}
