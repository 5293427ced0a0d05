/*
 * Boolean supplier that answers false each time it is called.
 */
package com.evmemex.preference

internal object ExpenseSortingMigratedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
