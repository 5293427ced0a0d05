/*
 * Chooses the row layout for each position in the suggestion list: the marker item gets the
 * no-permission layout, and every other item gets the suggested-address layout.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R

internal object AddressFieldControllerAdapterLayout : (List<Any>, Int) -> Int {
    override fun invoke(data: List<Any>, position: Int): Int =
        when (data[position]) {
            // 876 marks the item asking for location permission
            876 -> R.layout.list_item_suggested_address_no_permission
            else -> R.layout.list_item_suggested_address
        }
}
