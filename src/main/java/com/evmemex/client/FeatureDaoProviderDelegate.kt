/*
 * Unlike the Lazy delegates in this package, resolves a FeatureDao directly from the owner's DI,
 * under the optional tag, each time it is invoked.
 */
package com.evmemex.client

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class FeatureDaoProviderDelegate(private val tag: Qualifier?)
    : (Any) -> FeatureDao {

    override fun invoke(thisRef: Any): FeatureDao =
        thisRef
            .getDI()
            .instanceFromType(FeatureDao::class, tag)
}
