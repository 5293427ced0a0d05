/*
 * Returns the Boolean flag of a flag-and-feature pair, ignoring the feature.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Feature

object SmsPrepareFlag : (Pair<Boolean, Feature?>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Feature?>) = pair.first
}
