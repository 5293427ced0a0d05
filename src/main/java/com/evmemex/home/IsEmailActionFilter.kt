/*
 * Passes only menu events whose action id is the email item. A null id never matches.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R

internal object IsEmailActionFilter : (Triple<Int?, Document, Boolean>) -> Boolean {
    override fun invoke(menuAction: Triple<Int?, Document, Boolean>) =
            menuAction.first == R.id.email
}
