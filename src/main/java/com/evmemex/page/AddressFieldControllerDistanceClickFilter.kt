/*
 * Accepts only suggested-address rows for the distance-click stream, which keeps the cast in the
 * distance click mapper from failing on the permission row.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressBinding
import com.evmemex.widget.AdapterItem

internal object AddressFieldControllerDistanceClickFilter : (AdapterItem<Any, ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Boolean =
        adapterItem.dataBinding is ListItemSuggestedAddressBinding
}
