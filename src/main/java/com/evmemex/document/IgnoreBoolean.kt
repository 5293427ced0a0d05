/*
 * Boolean consumer that discards its input and has no effect.
 */
package com.evmemex.document

object IgnoreBoolean : (Boolean) -> Unit {

    override fun invoke(hasUncheckedItems: Boolean) = Unit
}
