/*
 * Boolean mapper that passes its input through unchanged.
 */
package com.evmemex.document

object IdentityBoolean : (Boolean) -> Boolean {

    override fun invoke(hasUncheckedItems: Boolean): Boolean = hasUncheckedItems
}
