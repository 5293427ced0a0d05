/*
 * Bundles a pair of view state and string with the latest Document into one Triple, ordered state,
 * string, document, for the next stage.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import io.reactivex.functions.BiFunction

class EditDocumentClientPresenterBindWithLatestFrom6<T1, T2, R> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val document = t2 as Document
        val (state, value) = t1 as Pair<EditDocumentClient.ViewState, String>
        return Triple(state, value, document) as R
    }
}
