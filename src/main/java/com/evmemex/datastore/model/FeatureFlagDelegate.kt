/*
 * A property delegate that reads a flag from a table keyed by property name and falls back to the
 * default lambda.
 */
package com.evmemex.datastore.model

import timber.log.Timber
import java.util.Hashtable
import kotlin.reflect.KProperty

class FeatureFlagDelegate<T>(private val defaultDelegate: () -> T) {
    private var dataSource: Hashtable<String, Any>? = null

    operator fun getValue(featureFlag: FeatureFlag, property: KProperty<*>): T =
        dataSource?.let {
            // When there is no table, or no entry for this property name, the default is returned.
            if (!it.containsKey(property.name))
                return defaultDelegate()
            try {
                return dataSource?.get(property.name) as T
            } catch (e: Exception) {
                // An exception here is logged and then the default is returned.
                Timber.e(e, "Error getting feature_flag data and/or casting it to flag type")
            }
            defaultDelegate()
        } ?: run { defaultDelegate() }
}
