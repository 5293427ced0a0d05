/*
 * Passes a menu selection only when it is the call-number item and a number pair exists.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad

internal object CallNumberFilter : (Quad<Int?, Document, String?, Pair<String, String>?>) -> Boolean {

    override fun invoke(quad: Quad<Int?, Document, String?, Pair<String, String>?>): Boolean {
        val (menu, _, _, numbers) = quad
        // Null menu ids yield false.
        return menu?.let { it == R.id.call_client_number && numbers != null } ?: false
    }

}
