/*
 * Packs a feature into a Quad as whether it grants write access, the feature itself, and the
 * document type and id given at construction.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.rx.Quad

private class FeatureQuad(private val docType: DocumentType, private val docId: String) : (Feature) -> Quad<Boolean, Feature, DocumentType, String> {
    override fun invoke(unlock: Feature) =
            (unlock.hasWriteAccess to unlock)
                    .let { (hasAccess, unlockFeature) -> Quad(hasAccess, unlockFeature, docType, docId) }
}
