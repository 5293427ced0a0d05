/*
 * Resolves a SettingsDao through getDI for the given owner and optional qualifier on each call.
 * Nothing is cached or deferred here.
 */
package com.evmemex.document

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class SettingsDaoProviderDelegate : (Any) -> SettingsDao {
    private val tag: Qualifier?

    constructor(tag: Qualifier?) {
        this.tag = tag
    }

    override fun invoke(thisRef: Any): SettingsDao {
        return getDI(thisRef).instanceFromType(SettingsDao::class, tag)
    }
}
