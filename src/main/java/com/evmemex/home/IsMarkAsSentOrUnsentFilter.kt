/*
 * Passes action-document pairs whose action id is either the mark-as-sent or the mark-as-unsent
 * menu item. A null id matches neither.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R

internal object IsMarkAsSentOrUnsentFilter : (Pair<Int?, Document>) -> Boolean {
    override fun invoke(menuAction: Pair<Int?, Document>): Boolean {
        return menuAction.first == R.id.menu_mark_as_sent || menuAction.first == R.id.menu_mark_as_unsent
    }
}
