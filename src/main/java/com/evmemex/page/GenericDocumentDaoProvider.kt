/*
 * Hands out a lazy, unsynchronised lookup from the given object's DI container, using the stored
 * type and tag, and casts the result unchecked to the generic ephemeral document DAO.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class GenericDocumentDaoProvider(
    private val type: Type,
    private val tag: Any?
) : (Any) -> Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> {
    override fun invoke(thisRef: Any): Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(type, tag) as EphemeralGenericDocumentDao<Document, out MutableDocument>
    }
}
