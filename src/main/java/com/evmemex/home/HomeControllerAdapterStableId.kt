/*
 * Returns the stable id of the item at a position; an out-of-range position throws.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeItem

internal object HomeControllerAdapterStableId : Function2<List<HomeItem>, Int, Long> {
    override operator fun invoke(data: List<HomeItem>, position: Int): Long = data[position].stableId
}
