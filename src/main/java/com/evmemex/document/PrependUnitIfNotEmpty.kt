/*
 * Puts a Unit marker ahead of a non-empty document list and returns an empty list as is.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object PrependUnitIfNotEmpty : (List<Document>) -> List<Any> {

    /**
     * Example: [a, b] becomes [Unit, a, b], while [] stays [].
     */
    override fun invoke(filtered: List<Document>): List<Any> =
        if (filtered.isNotEmpty()) listOf(Unit) + filtered else filtered
}
