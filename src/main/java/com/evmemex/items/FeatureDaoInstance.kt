package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

/**
 * Gives an owner a lazy FeatureDao resolved by type and tag; access must stay single-threaded.
 */
class FeatureDaoInstance(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<FeatureDao> {
        // Looked up in the DI container of thisRef on first access
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag)
        }
    }
}
