/*
 * Gets a FeatureDao through the receiver's getDI() lookup, using the optional Koin qualifier given
 * at construction to pick the binding.
 */
package com.evmemex.today

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class FeatureDaoProvider(
    private val tag: Qualifier?
) : (Any) -> FeatureDao {

    override fun invoke(receiver: Any): FeatureDao {
        return receiver
            .getDI()
            .instanceFromType(tag = tag)
    }
}
