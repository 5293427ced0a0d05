/*
 * Lets through only the quick-sale menu id, the one FabNonCreateFilter rejects.
 */
package com.evmemex.client

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

object QuickSaleMenuFilter : Predicate<Int> {
    override fun test(id: Int): Boolean {
        return id == R.id.create_quick_sale
    }
}
