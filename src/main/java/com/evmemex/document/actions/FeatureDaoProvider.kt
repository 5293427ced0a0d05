/*
 * Resolves a FeatureDao by type from the receiver's DI container, narrowed by the qualifier tag
 * fixed at construction.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class FeatureDaoProvider(private val tag: Qualifier?) : (Any) -> FeatureDao {
    override operator fun invoke(receiver: Any): FeatureDao = receiver.getDI().instanceFromType(FeatureDao::class, tag)
}
