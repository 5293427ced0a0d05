/*
 * Reports whether the adoption list in a pair is empty and ignores the pair's boolean, so it
 * accepts the pair shape that WithDataPairMapper produces.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureAdoption
import io.reactivex.functions.Function
import kotlin.Pair

private object EmptyAdoptionsFunction : Function<Pair<List<FeatureAdoption>, Boolean>, Boolean> {

  override fun apply(pair: Pair<List<FeatureAdoption>, Boolean>) = pair.first.isEmpty()

}
