/*
 * Returns a lazy that resolves the DAO registered for the given class and qualifier on first
 * access and casts it to a document DAO.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

import org.koin.core.qualifier.Qualifier

class LazyDocumentDaoDelegate(private val type: Class<*>, private val tag: Qualifier): (Any) -> Lazy<GenericDocumentDao<Document, *>> {
    override fun invoke(thisRef: Any): Lazy<GenericDocumentDao<Document, *>> {
        // NONE does no locking, so concurrent first accesses may each resolve the DAO.
        return lazy(LazyThreadSafetyMode.NONE) {
            @Suppress("UNCHECKED_CAST")
            thisRef.getDI().instanceFromType(type.kotlin, tag) as GenericDocumentDao<Document, *>
        }
    }
}
