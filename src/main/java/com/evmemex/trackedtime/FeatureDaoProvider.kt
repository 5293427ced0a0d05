/*
 * Maps an owner object to a lazy FeatureDao, looked up by type and tag in the injector getDI gives
 * for that owner.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

class FeatureDaoProvider(tag: Any?) : (Any) -> Lazy<FeatureDao> {
    private val tag = tag

    /**
     * The lookup is deferred until first read and is not synchronized.
     */
    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(FeatureDaoTypeReference().type, tag) as FeatureDao
    }
}
