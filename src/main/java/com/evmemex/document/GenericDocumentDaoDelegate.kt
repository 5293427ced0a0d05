/*
 * Lazily looks up a document DAO in the DI container found for the owning object, using a Type and
 * tag given by the caller.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class GenericDocumentDaoDelegate(
    private val type: Type, private val tag: Any?
) : (Any) -> Lazy<GenericDocumentDao<Document, out MutableDocument>> {
    /**
     * NONE mode: concurrent first access may resolve more than once.
     */
    override fun invoke(thisRef: Any): Lazy<GenericDocumentDao<Document, out MutableDocument>> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Only the raw DAO type is checked; its type arguments are not.
            @Suppress("UNCHECKED_CAST")
            getDI(thisRef).instanceFromType(type, tag) as GenericDocumentDao<Document, out MutableDocument>
        }
}
