/*
 * Derives an item's stable ID as a Long by calling toLong on its stableID.
 */
package com.evmemex.document.markaspaid

object MarkAsPaidStableIdKey : (MarkAsPaidItem) -> Long {

    override fun invoke(item: MarkAsPaidItem): Long {
        return item.stableID.toLong()
    }
}
