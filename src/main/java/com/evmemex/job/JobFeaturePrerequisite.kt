/*
 * Lets a job run only when the stored features allow the toggles mapped to their names.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.name
import com.evmemex.di.LazyInjector

/**
 * Prohibit job running if a certain gate is closed
 */
class JobFeaturePrerequisite(private val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle>): JobWithPrerequisite {

    override fun hasPrerequisite(): Boolean {
        var hasFeatures = true

        // An empty map skips the database query and returns true.
        if (associatedFeatures.isNotEmpty()) {
            val features = featureDao.allByFeatureNames(associatedFeatures.keys).sync().result
            // Only features returned by the query are checked, so an empty result also yields
            // true.
            hasFeatures = features.all {
                // A feature name absent from the map is checked against WRITE.
                it.allowed(requestedToggle = associatedFeatures[it.name] ?: Feature.Toggle.WRITE)
            }
        }

        return hasFeatures
    }

    private val featureDao: FeatureDao by LazyInjector.instance()
}
