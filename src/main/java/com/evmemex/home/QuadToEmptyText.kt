/*
 * Turns any quad into an empty CharSequence, ignoring all four of its elements.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.rx.Quad

internal object QuadToEmptyText : (Quad<Int?, Document, String?, Pair<String, String>?>) -> CharSequence {

    override fun invoke(quad: Quad<Int?, Document, String?, Pair<String, String>?>): CharSequence {
        return ""
    }

}
