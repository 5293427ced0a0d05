/*
 * Stateless zero-argument function object that returns false each time it is invoked.
 */
package com.evmemex.preference

internal object InvoiceSortingPaidMigratedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
