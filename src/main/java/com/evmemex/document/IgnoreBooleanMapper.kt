/*
 * Discards a Boolean's value and emits Unit, whatever the flag was.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object IgnoreBooleanMapper : Function<Boolean, Unit> {
    override fun apply(flag: Boolean) = Unit
}
