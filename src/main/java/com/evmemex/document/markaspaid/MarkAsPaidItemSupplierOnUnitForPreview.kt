/*
 * Returns the constructor's item for any Unit signal and does not use the argument.
 */
package com.evmemex.document.markaspaid

internal class MarkAsPaidItemSupplierOnUnitForPreview(
    private val item: MarkAsPaidItem
) : (Unit) -> MarkAsPaidItem {

    override fun invoke(unit: Unit): MarkAsPaidItem {
        return item
    }
}
