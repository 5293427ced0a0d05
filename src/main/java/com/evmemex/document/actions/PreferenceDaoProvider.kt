/*
 * Resolves the PreferenceDao registered under the stored qualifier via the receiver's getDI
 * container, returned as Any.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class PreferenceDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(PreferenceDao::class, tag)
    }
}
