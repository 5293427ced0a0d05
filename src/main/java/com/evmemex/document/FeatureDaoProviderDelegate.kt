/*
 * Resolves a FeatureDao for the given owner and qualifier on every call. There is no Lazy wrapper,
 * so nothing is cached between calls.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class FeatureDaoProviderDelegate : (Any) -> FeatureDao {
    private val tag: Qualifier?

    constructor(tag: Qualifier?) {
        this.tag = tag
    }

    override fun invoke(thisRef: Any): FeatureDao {
        return getDI(thisRef).instanceFromType(FeatureDao::class, tag)
    }
}
