/*
 * Gives a lazily resolved JobManager, found in DI by type and tag on first access, with no thread
 * synchronization around that lookup.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.di.getDI

 class `AppointmentEditPresenterSpecialInlinedInstanceJobManager`(private val tag: Any?) : Function1<Any, Lazy<com.birbit.android.jobqueue.JobManager>> {
    override fun invoke(thisRef: Any): Lazy<com.birbit.android.jobqueue.JobManager> {
        return lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(AppointmentEditPresenterSpecialInlinedInstanceJobManagerType.type, tag)
        }
    }
}
