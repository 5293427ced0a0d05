/*
 * Resolves, through the host's getDI() container, the PreferenceDao registered under the qualifier
 * given at construction; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PresenterPreferenceDaoProvider(private val tag: Qualifier) : Function1<Any, PreferenceDao> {

    override fun invoke(host: Any): PreferenceDao =
        host.getDI().instanceFromType(PreferenceDao::class, tag)

}
