/*
 * Copies the Home.Action held by an adapter item onto a list item binding, so the row layout
 * renders that action.
 */
package com.evmemex.page

import com.evmemex.app.databinding.ListItemHomeActionBinding
import com.evmemex.widget.AdapterItem

object HomeActionBindingSetter : (ListItemHomeActionBinding, AdapterItem<Home.Action, out ListItemHomeActionBinding>) -> Unit {
    override fun invoke(binding: ListItemHomeActionBinding, adapterItem: AdapterItem<Home.Action, out ListItemHomeActionBinding>) {
        binding.action = adapterItem.item
    }
}
