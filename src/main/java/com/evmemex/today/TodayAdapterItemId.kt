/*
 * Gives each list position a Long id taken from that row's document adapterItemId; a position
 * outside data throws.
 */
package com.evmemex.today

import com.evmemex.widget.adapterItemId

internal object TodayAdapterItemId : (List<Today.ViewState.DocumentData>, Int) -> Long {
    override fun invoke(data: List<Today.ViewState.DocumentData>, position: Int) =
        data[position].document.adapterItemId
}
