/*
 * Ignores the Unit argument and returns the item given at construction.
 */
package com.evmemex.document.markaspaid

internal class MarkAsPaidItemSupplierOnUnitForPayment(
    private val item: MarkAsPaidItem
) : (Unit) -> MarkAsPaidItem {

    override fun invoke(unit: Unit): MarkAsPaidItem {
        return item
    }
}
