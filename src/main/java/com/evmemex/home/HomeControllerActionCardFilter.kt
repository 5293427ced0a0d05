/*
 * Accepts an adapter item only when its binding is the action card layout, checking the binding
 * alone.
 */
package com.evmemex.home

import com.evmemex.app.databinding.ListItemActionCardBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object HomeControllerActionCardFilter : Function1<AdapterItem<HomeItem, *>, Boolean> {
    override operator fun invoke(adapterItem: AdapterItem<HomeItem, *>): Boolean =
            adapterItem.dataBinding is ListItemActionCardBinding
}
