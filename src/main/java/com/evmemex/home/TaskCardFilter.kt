/*
 * Accepts an adapter item only when its binding is a ListItemTaskCardBinding, matching the cast in
 * TaskCardClicks.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemTaskCardBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object TaskCardFilter :
    (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean
        by { it.dataBinding is ListItemTaskCardBinding }
