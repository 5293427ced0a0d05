/*
 * Boolean supplier that always answers false when invoked with no arguments.
 */
package com.evmemex.preference

internal object CreditMemoSortingMigratedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
