package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeTodayFeedbackBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

/**
 * Keeps only adapter rows bound to the feedback layout, so the feedback click mapping's cast of
 * their binding cannot fail.
 */
object HomeFeedbackFilter : (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Boolean = adapterItem.dataBinding is IncludeTodayFeedbackBinding
}
