/*
 * Passes a menu selection only when it equals the mark-all-as-paid string resource id.
 */
package com.evmemex.statement

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

internal object MarkAllAsPaidSelected : Predicate<Int>  {
    override fun test(selected: Int): Boolean {
        return selected == R.string.menu_item_mark_all_as_paid;
    }
}
