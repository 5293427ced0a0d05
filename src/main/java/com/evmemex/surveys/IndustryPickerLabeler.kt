/*
 * Binds one industry row in a bottom-sheet menu by showing that industry's value as the row label.
 */
package com.evmemex.surveys

import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBinding
import com.evmemex.datastore.model.Industry

object IndustryPickerLabeler : (Pair<Industry, ListItemBottomSheetMenuItemBinding>) -> Unit {
    override fun invoke(pair: Pair<Industry, ListItemBottomSheetMenuItemBinding>) {
        val (industry, binding) = pair

        binding.label.text = industry.value
    }
}
