/*
 * Drops the trailing Unit from a triple, keeping the Boolean flag and nullable feature as a pair.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Feature

import io.reactivex.functions.Function

object TripleToFeaturePair : Function<Triple<Boolean, Feature?, Unit>, Pair<Boolean, Feature?>> {

    override fun apply(triple: Triple<Boolean, Feature?, Unit>) = triple.first to triple.second
}
