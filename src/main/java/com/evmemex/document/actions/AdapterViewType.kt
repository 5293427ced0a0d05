/*
 * Reports each pager item's view type as the integer code that AdapterViewHolderFactory decodes.
 */
package com.evmemex.document.actions

internal object AdapterViewType : (PagerItem) -> Int {
    override fun invoke(item: PagerItem): Int = item.viewType.type
}
