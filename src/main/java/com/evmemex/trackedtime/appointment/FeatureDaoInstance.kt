/*
 * Resolves a FeatureDao by calling getDI(thisRef).instanceFromType with its class and the optional
 * qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class FeatureDaoInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> FeatureDao {
    override fun invoke() = getDI(thisRef).instanceFromType(
        FeatureDao::class,
        tag,
    )
}
