/*
 * Pairs each incoming flag with the adoption list captured at construction, producing the pair
 * that EmptyAdoptionsFunction accepts.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureAdoption
import io.reactivex.functions.Function
import kotlin.Pair

private class WithDataPairMapper(private val data: List<FeatureAdoption>) : Function<Boolean, Pair<List<FeatureAdoption>, Boolean>> {
  override fun apply(flag: Boolean): Pair<List<FeatureAdoption>, Boolean> {
    return data to flag
  }
}
