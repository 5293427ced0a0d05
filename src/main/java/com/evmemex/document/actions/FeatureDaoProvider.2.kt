/*
 * Function object that fetches the FeatureDao bound under its qualifier from the receiver's
 * dependency container.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class FeatureDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(FeatureDao::class, tag)
    }
}
