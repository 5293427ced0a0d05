/*
 * Builds a lazy lookup of a generic document DAO from the receiver's DI container, using a
 * reflective Type and tag supplied by the caller instead of a fixed type reference.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class EditDocumentClientPresenterInstanceFromType1(private val type: Type, private val tag: Any?) : (Any) -> Lazy<GenericDocumentDao<Document, out MutableDocument>> {
    override fun invoke(thisRef: Any): Lazy<GenericDocumentDao<Document, out MutableDocument>> {
        // With NONE mode the lookup runs on first value access without locking, so that first
        // access should stay on one thread.
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<GenericDocumentDao<Document, out MutableDocument>>(type, tag) }
    }

}
