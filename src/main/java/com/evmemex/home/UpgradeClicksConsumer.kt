/*
 * Terminal consumer for pairs of an adapter item and an upgrade click; it ignores both, so
 * subscribing with it only drains the events.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

object UpgradeClicksConsumer : (Pair<AdapterItem<HomeItem, out ViewDataBinding>, Unit>) -> Unit {
    override fun invoke(pair: Pair<AdapterItem<HomeItem, out ViewDataBinding>, Unit>) {
        // Intentionally does nothing with the click
    }

}
