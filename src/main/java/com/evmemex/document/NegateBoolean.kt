/*
 * Boolean mapper that inverts its input, turning true into false and false into true.
 */
package com.evmemex.document

object NegateBoolean : (Boolean) -> Boolean {

    override fun invoke(hasUncheckedItems: Boolean): Boolean = !hasUncheckedItems
}
