/*
 * Resolves a SettingsDao by calling getDI(thisRef).instanceFromType with its class and the
 * optional qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class SettingsDaoInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> SettingsDao {
    override fun invoke() = getDI(thisRef).instanceFromType<SettingsDao>(
        SettingsDao::class,
        tag,
    )
}
