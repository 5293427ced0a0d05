/*
 * Reduces a row-and-string pair to its string, dropping which adapter row the value came from.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

object HomeAlertBannerTextSelector : (Pair<AdapterItem<HomeItem, out ViewDataBinding>, String>) -> String {
    override fun invoke(pair: Pair<AdapterItem<HomeItem, out ViewDataBinding>, String>): String  = pair.second
}
