package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

// Lazily resolves the FeatureDao from the DI container of the owning object.
class FeatureDaoDelegate(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    /**
     * NONE skips locking, so concurrent first reads could resolve the DAO more than once.
     */
    override fun invoke(thisRef: Any): Lazy<FeatureDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference keeps the full type, and tag selects among tagged
            // bindings.
            getDI(thisRef).instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag) as FeatureDao
        }
}
