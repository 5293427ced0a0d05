/*
 * Turns a list of features into a map keyed by feature name, using the datastore's
 * mapToIndexedByName helper.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.mapToIndexedByName

import io.reactivex.functions.Function

internal object FeatureSourceMapper : Function<List<Feature>, Map<Feature.Name<*>, Feature>> {
    override fun apply(t: List<Feature>) = t.mapToIndexedByName()
}
