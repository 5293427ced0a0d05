/*
 * Keeps only adapter rows bound to the alert-banner layout, so the banner click mapping's cast of
 * their binding cannot fail.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemAlertBannerBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

object HomeAlertBannerFilter : (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Boolean =
        adapterItem.dataBinding is ListItemAlertBannerBinding
}
