/*
 * Accepts only rows bound to the no-permission layout, which is the marker appended to the
 * results, so see-distance clicks come only from that row.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressNoPermissionBinding
import com.evmemex.widget.AdapterItem

internal object AddressFieldControllerSeeDistanceFilter : (AdapterItem<Any, ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Boolean =
        adapterItem.dataBinding is ListItemSuggestedAddressNoPermissionBinding
}
