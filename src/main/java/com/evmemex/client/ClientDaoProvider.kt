/*
 * Gives any receiver a lazy ClientDao taken from its di container with the optional qualifier,
 * resolved on first read only.
 */
package com.evmemex.client

import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.di
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode.NONE

class ClientDaoProvider(private val tag: Qualifier?) : Function1<Any, Lazy<ClientDao>> {
    override fun invoke(thisRef: Any) = lazy(NONE) { thisRef.di.instance<ClientDao>(tag = tag) }
}
