/*
 * Ignores the Boolean it receives and returns the item captured at construction.
 */
package com.evmemex.document.markaspaid

internal class MarkAsPaidItemSupplierOnBooleanForNote(
    private val item: MarkAsPaidItem
) : (Boolean) -> MarkAsPaidItem {

    override fun invoke(boolean: Boolean): MarkAsPaidItem {
        return item
    }
}
