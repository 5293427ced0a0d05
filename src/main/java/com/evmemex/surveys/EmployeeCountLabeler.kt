/*
 * Binds one employee-count row in a bottom-sheet menu, setting its label to a StringInfo built
 * from the count.
 */
package com.evmemex.surveys

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBinding

object EmployeeCountLabeler : (Pair<Int, ListItemBottomSheetMenuItemBinding>) -> Unit {

    override fun invoke(pair: Pair<Int, ListItemBottomSheetMenuItemBinding>) {
        val (count, binding) = pair

        binding.label.text = StringInfo(count)
    }
}
