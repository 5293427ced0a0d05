/*
 * Maps EditDocument.Features to a triple of the document's write-access flag, the nullable
 * document feature, and Unit.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.hasWriteAccess

import io.reactivex.functions.Function

object FeatureAllowedTriple : Function<EditDocument.Features, Triple<Boolean, Feature?, Unit>> {
    /**
     * The trailing Unit matches the input type of TripleToFeaturePair.
     */
    override fun apply(it: EditDocument.Features) = Triple(it.document.toNullable().hasWriteAccess, it.document.toNullable(), Unit)
}
