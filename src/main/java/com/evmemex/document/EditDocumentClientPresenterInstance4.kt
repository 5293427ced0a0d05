/*
 * Returns a lazy ClientDao whose DI lookup in the receiver's container runs on first value access,
 * without synchronization.
 */
package com.evmemex.document

import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI

class EditDocumentClientPresenterInstance4(private val tag: Any?) : (Any) -> Lazy<com.evmemex.datastore.model.ClientDao> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.ClientDao> {
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<ClientDao>(EditDocumentClientPresenterInstance4Type().type, tag) }
    }

}
