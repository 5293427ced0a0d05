/*
 * Builds a lazy FeatureDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import kotlin.LazyThreadSafetyMode

class FeatureDaoInstance(val tag: Any?) {
    /**
     * The container lookup is deferred to the first read of value, with no locking.
     */
    operator fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag)
    }
}
