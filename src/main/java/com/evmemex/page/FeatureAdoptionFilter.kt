/*
 * Keeps the stored adoptions that have no feature id, plus those whose feature is found by name
 * among the given features and passes hasWriteAccess.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.datastore.model.hasWriteAccess
import io.reactivex.functions.Function

private class FeatureAdoptionFilter(private val data: List<FeatureAdoption>) :
    Function<List<Feature>, List<FeatureAdoption>> {
  override fun apply(features: List<Feature>): List<FeatureAdoption> {
    return data.filter { adoption ->
      if (adoption.featureId != null) {
        features.find {
          it._name == adoption.featureId
        }.hasWriteAccess
      } else {
        // An adoption without a feature id is always kept, whatever the feature list holds.
        true
      }
    }
  }
}
