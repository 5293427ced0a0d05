/*
 * Maps a feature to whether its write toggle is allowed, the same check CompanyFeatureMapper
 * makes.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.allowed
import io.reactivex.functions.Function

internal object WriteAllowedMapper : Function<Feature, Boolean> {
    override fun apply(feature: Feature) = feature.allowed(Feature.Toggle.WRITE)

}
