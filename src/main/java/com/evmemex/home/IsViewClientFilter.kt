/*
 * Passes a menu event only when its id is the view-client item and its third element, a nullable
 * string, is not null.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad

internal object IsViewClientFilter : (Quad<Int?, Document, String?, Pair<String, String>>) -> Boolean {
    override fun invoke(menuAction: Quad<Int?, Document, String?, Pair<String, String>>) =
            menuAction.first == R.id.view_client && menuAction.third != null
}
