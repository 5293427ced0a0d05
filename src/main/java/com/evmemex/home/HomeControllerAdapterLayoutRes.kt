/*
 * Returns the layout resource of the item at a position, which may be null.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeItem

internal object HomeControllerAdapterLayoutRes : Function2<List<HomeItem>, Int, Int?> {
    override operator fun invoke(data: List<HomeItem>, position: Int): Int? = data[position].layoutRes
}
