/*
 * Resolves a ClientDao from the DI that thisRef exposes, passing the optional tag through as the
 * qualifier.
 */
package com.evmemex.client

import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class ClientDaoInstanceProvider(
    private val thisRef: Any, private val tag: Qualifier?
) : () -> ClientDao {

    override fun invoke() = thisRef.getDI().instanceFromType(ClientDao::class, tag)
}
