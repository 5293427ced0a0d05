/*
 * Passes only action-document pairs whose action id is the mark-as-paid item. Null ids fail.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R

internal object IsMarkAsPaidFilter : (Pair<Int?, Document>) -> Boolean {
    override fun invoke(menuAction: Pair<Int?, Document>) =
            menuAction.first == R.id.menu_mark_as_paid
}
