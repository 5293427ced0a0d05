/*
 * Gives a lazily resolved FeatureDao, found in DI by type and tag on first access, with no thread
 * synchronization around that lookup.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.di.getDI

 class `AppointmentEditPresenterSpecialInlinedInstanceFeatureDao`(private val tag: Any?) : Function1<Any, Lazy<com.evmemex.datastore.model.FeatureDao>> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.FeatureDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(AppointmentEditPresenterSpecialInlinedInstanceFeatureDaoType.type, tag)
        }
    }
}
