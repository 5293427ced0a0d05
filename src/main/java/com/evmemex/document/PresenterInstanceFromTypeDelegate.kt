/*
 * When invoked with an owner, returns an unsynchronized lazy value. On first access, the lazy
 * value fetches a document DAO from that owner's DI container, using the reflective type and tag
 * supplied at construction.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class PresenterInstanceFromTypeDelegate(
    private val type: Type,
    private val tag: Any?
) : (Any) -> Lazy<GenericDocumentDao<Document, out MutableDocument>> {

    override operator fun invoke(thisRef: Any): Lazy<GenericDocumentDao<Document, out MutableDocument>> =
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(type, tag)
        }
}
