/*
 * Gives each owner object a Lazy ClientDao whose DI lookup under the given tag runs only on first
 * read.
 */
package com.evmemex.client

import com.evmemex.datastore.model.ClientDao

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.qualifier.Qualifier

class ClientDaoInstanceDelegate(private val tag: Qualifier?)
    : (Any) -> Lazy<ClientDao> {

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE, ClientDaoInstanceProvider(thisRef, tag))
}
