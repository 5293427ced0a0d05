/*
 * Widens a Boolean-feature pair into a triple by appending Unit, keeping both values in order.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Feature
import io.reactivex.functions.Function

internal object PairToTriple : Function<Pair<Boolean, Feature>, Triple<Boolean, Feature, Unit>> {

    override fun apply(feature: Pair<Boolean, Feature>) =
        Triple(feature.first, feature.second, Unit)

}
