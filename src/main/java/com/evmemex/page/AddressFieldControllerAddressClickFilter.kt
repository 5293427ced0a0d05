/*
 * Accepts only list items bound to the suggested-address layout, so address clicks are wired on
 * address rows and never on the permission row.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressBinding
import com.evmemex.widget.AdapterItem

internal object AddressFieldControllerAddressClickFilter : (AdapterItem<Any, ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Boolean =
        adapterItem.dataBinding is ListItemSuggestedAddressBinding
}
