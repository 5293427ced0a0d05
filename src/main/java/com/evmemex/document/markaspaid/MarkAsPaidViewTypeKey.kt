/*
 * Gives an item's view type as the Int held in viewType.type.
 */
package com.evmemex.document.markaspaid

object MarkAsPaidViewTypeKey : (MarkAsPaidItem) -> Int {

    override fun invoke(item: MarkAsPaidItem): Int {
        return item.viewType.type
    }
}
