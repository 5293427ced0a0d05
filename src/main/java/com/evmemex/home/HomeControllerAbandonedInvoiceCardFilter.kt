/*
 * Accepts an adapter item only when its binding is the abandoned-invoice card layout.
 */
package com.evmemex.home

import com.evmemex.app.databinding.ListItemAbandonedInvoiceCardBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object HomeControllerAbandonedInvoiceCardFilter : Function1<AdapterItem<HomeItem, *>, Boolean> {
    /**
     * Checks only the binding, not the item type.
     */
    override operator fun invoke(adapterItem: AdapterItem<HomeItem, *>): Boolean =
            adapterItem.dataBinding is ListItemAbandonedInvoiceCardBinding
}
