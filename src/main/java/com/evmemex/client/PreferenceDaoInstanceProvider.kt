/*
 * Resolves PreferenceDao through thisRef's DI with the optional qualifier, which is passed through
 * unchanged, even when null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PreferenceDaoInstanceProvider(
    private val thisRef: Any, private val tag: Qualifier?
) : () -> PreferenceDao {

    override fun invoke() = thisRef.getDI().instanceFromType(PreferenceDao::class, tag)
}
