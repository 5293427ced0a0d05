/*
 * Resolves an AppointmentDao for the owner by calling getDI(thisRef).instanceFromType with its
 * class and the optional qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class AppointmentDaoInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> AppointmentDao {
    override fun invoke() = getDI(thisRef).instanceFromType<AppointmentDao>(
        AppointmentDao::class,
        tag,
    )
}
