/*
 * Gets a PreferenceDao through the receiver's getDI() lookup, using the optional Koin qualifier
 * given at construction to pick the matching binding.
 */
package com.evmemex.today

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PreferenceDaoProvider(
    private val tag: Qualifier?
) : (Any) -> PreferenceDao {

    override fun invoke(receiver: Any): PreferenceDao {
        return receiver
            .getDI()
            .instanceFromType(tag = tag)
    }
}
