/*
 * Pairs each document with the inclusive flag fixed at construction, flag first, the shape
 * SaveTaxDocument takes.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

import io.reactivex.functions.Function

internal class PairInclusiveWithDocument constructor(private val taxIsInclusive: Boolean) : Function<Document, Pair<Boolean, Document>> {
    override fun apply(document: Document): Pair<Boolean, Document> = taxIsInclusive to document
}
