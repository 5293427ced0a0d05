/*
 * Hands each owner object a lazy value that resolves an ephemeral document DAO from that owner's
 * DI container, using the stored type and tag.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class EphemeralDocumentDaoDelegateProvider(
    private val type: Type,
    private val tag: Any?
) : Function1<Any, Lazy<EphemeralGenericDocumentDao<out Document, out MutableDocument>>> {

    override fun invoke(thisRef: Any): Lazy<EphemeralGenericDocumentDao<out Document, out MutableDocument>> {
        // With LazyThreadSafetyMode.NONE there is no locking, so the value must be read from one
        // thread; lookup runs on first access.
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType<EphemeralGenericDocumentDao<out Document, out MutableDocument>>(type, tag)
        }
    }

}
