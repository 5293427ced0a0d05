/*
 * Builds a lazy generic document DAO fetched from thisRef's dependency container by a type given
 * at runtime plus the tag.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

class InstanceFromTypeProvider(val type: Type, val tag: Any?) {
    /**
     * Resolution waits for the first read of value, uses no locking, and is cached afterwards.
     */
    operator fun invoke(thisRef: Any): Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(type, tag)
    }
}
