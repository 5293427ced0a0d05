/*
 * Builds, for an owning object, a Lazy that resolves an AppointmentDao through
 * AppointmentDaoInstance on first read; LazyThreadSafetyMode.NONE means that first read takes no
 * lock.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.AppointmentDao
import org.koin.core.qualifier.Qualifier

class AppointmentDaoDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<AppointmentDao> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<AppointmentDao> =
        lazy(
            LazyThreadSafetyMode.NONE,
            AppointmentDaoInstance(thisRef, tag),
        )
}
