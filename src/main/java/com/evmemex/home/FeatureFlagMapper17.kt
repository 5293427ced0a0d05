/*
 * Keeps the leading flag and feature from a four-part tuple and drops the document type and the
 * trailing string.
 */
package com.evmemex.home

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.rx.Quad

internal object FeatureFlagMapper17 : (Quad<Boolean, Feature, DocumentType, String>) -> Pair<Boolean, Feature> {
    override fun invoke(quad: Quad<Boolean, Feature, DocumentType, String>) = quad.first to quad.second
}
