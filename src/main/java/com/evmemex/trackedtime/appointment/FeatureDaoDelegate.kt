/*
 * Builds, for an owning object, a Lazy that resolves a FeatureDao through FeatureDaoInstance on
 * first read; LazyThreadSafetyMode.NONE means no locking.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.FeatureDao
import org.koin.core.qualifier.Qualifier

class FeatureDaoDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<FeatureDao> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<FeatureDao> =
        lazy(
            LazyThreadSafetyMode.NONE,
            FeatureDaoInstance(thisRef, tag),
        )
}
