/*
 * Passes a selection only when its menu id is the message-client item; unlike the call filters, it
 * ignores whether numbers exist, and a null id gives false.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad

internal object MessageClientFilter : (Quad<Int?, Document, String?, Pair<String, String>?>) -> Boolean {

    override fun invoke(quad: Quad<Int?, Document, String?, Pair<String, String>?>): Boolean {
        val (menu) = quad
        return menu?.let { it == R.id.message_client } ?: false
    }

}
