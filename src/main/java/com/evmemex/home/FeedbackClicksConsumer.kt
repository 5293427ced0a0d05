/*
 * Click consumer for feedback items that accepts the item-and-click pair and does nothing with it.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object FeedbackClicksConsumer :
    (Pair<AdapterItem<HomeItem, out ViewDataBinding>, Unit>) -> Unit by {}
