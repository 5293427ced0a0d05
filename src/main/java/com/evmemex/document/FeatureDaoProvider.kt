/*
 * Resolves the FeatureDao bound to the given Koin qualifier through the receiver's getDI lookup,
 * typed as nullable.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class FeatureDaoProvider(private val tag: Qualifier) : (Any) -> FeatureDao? {
    override fun invoke(receiver: Any) = receiver.getDI()
        .instanceFromType(FeatureDao::class, tag)
}
