/*
 * Builds, for each owner, an unsynchronized Lazy that resolves a GenericDocumentDao of the runtime
 * class given as type. It looks it up under an optional qualifier through
 * GenericDocumentDaoInstanceProvider on first read.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import org.koin.core.qualifier.Qualifier

class GenericDocumentDaoInstanceDelegate : (Any) -> Lazy<GenericDocumentDao<Document, *>> {
    /**
     * Runtime class used as the lookup key; it must be a GenericDocumentDao implementation.
     */
    private val type: Class<*>
    private val tag: Qualifier?

    constructor(type: Class<*>, tag: Qualifier?) {
        this.type = type
        this.tag = tag
    }

    override fun invoke(thisRef: Any): Lazy<GenericDocumentDao<Document, *>> {
        return lazy(LazyThreadSafetyMode.NONE, GenericDocumentDaoInstanceProvider(thisRef, type, tag))
    }
}
