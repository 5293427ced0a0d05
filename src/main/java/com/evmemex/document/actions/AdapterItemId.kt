/*
 * Supplies each pager item's own id as its stable adapter item id.
 */
package com.evmemex.document.actions

internal object AdapterItemId : (PagerItem) -> Long {
    override fun invoke(item: PagerItem): Long = item.id
}
