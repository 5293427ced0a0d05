/*
 * Adds the inclusive flag and rates fixed at construction to each document passing through a map
 * step.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal class AttachTaxState constructor(
        private val taxIsInclusive: Boolean,
        private val taxRates: List<Rate>
) : Function<Document, Triple<Boolean, List<Rate>, Document>> {
    /**
     * Triple order is the flag, then the rates, then the document itself.
     */
    override fun apply(document: Document): Triple<Boolean, List<Rate>, Document> = Triple(taxIsInclusive, taxRates, document)
}
