/*
 * Hands a receiver a lazy ephemeral document DAO, resolved from its DI container by the Type and
 * tag supplied at construction.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode.NONE

import java.lang.reflect.Type

class PresenterInstanceFromType(
    private val type: Type,
    private val tag: Any?
) : Function1<Any, Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>>> {
    override operator fun invoke(thisRef: Any): Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> {
        // NONE means no locking: resolution runs on first read and is then cached, and concurrent
        // first reads may resolve more than once.
        return lazy(NONE) {
            thisRef.getDI().instanceFromType(type, tag)
        }
    }
}
