/*
 * Lets every menu id through except the statement and quick-sale entries, which
 * FabMenuToDocumentType cannot map.
 */
package com.evmemex.client

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

object FabNonCreateFilter : Predicate<Int> {
    override fun test(id: Int): Boolean {
        return id != R.id.create_statement && id != R.id.create_quick_sale
    }
}
