/*
 * Looks up a FeatureDao in the receiver's dependency container under the Koin qualifier supplied
 * at construction.
 */
package com.evmemex.home

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class TodayFeatureDaoProvider(private val tag: Qualifier) : Function1<Any, FeatureDao> {
    override fun invoke(receiver: Any): FeatureDao {
        return receiver.getDI().instanceFromType(FeatureDao::class, tag)
    }
}
