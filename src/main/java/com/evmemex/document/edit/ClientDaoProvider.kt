/*
 * Gives each object a lazy handle that fetches the ClientDao under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class ClientDaoProvider(private val tag: Any?) : (Any) -> Lazy<ClientDao> {
    override fun invoke(thisRef: Any): Lazy<ClientDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(ClientDaoTypeRef().type, tag)
    }
}
