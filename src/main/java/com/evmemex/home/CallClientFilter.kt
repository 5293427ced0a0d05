/*
 * Passes a menu selection only when it is the call-client item and a number pair is present.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad

internal object CallClientFilter : (Quad<Int?, Document, String?, Pair<String, String>?>) -> Boolean {

    override fun invoke(quad: Quad<Int?, Document, String?, Pair<String, String>?>): Boolean {
        val (menu, _, _, numbers) = quad
        // A null menu id yields false.
        return menu?.let { it == R.id.call_client && numbers != null } ?: false
    }

}
