/*
 * Gives a lazily resolved EphemeralAppointmentDao, found in DI by type and tag on first access;
 * unlike its siblings, it builds its type token inline.
 */
package com.evmemex.trackedtime.appointment

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI

 class `AppointmentEditPresenterSpecialInlinedInstanceEphemeralAppointmentDao`(private val tag: Any?) : Function1<Any, Lazy<com.evmemex.datastore.model.EphemeralAppointmentDao>> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.EphemeralAppointmentDao> {
        // With LazyThreadSafetyMode.NONE, concurrent first reads can run the lookup more than
        // once.
        return lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(object : TypeReference<com.evmemex.datastore.model.EphemeralAppointmentDao>() {}.type, tag)
        }
    }
}
