/*
 * Resolves a GenericDocumentDao by a runtime Class rather than a compile-time type. It converts
 * the Class to a KClass for the getDI lookup of the stored owner.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.di.getDI
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

class GenericDocumentDaoInstanceProvider: () -> GenericDocumentDao<Document, *> {
    private val thisRef: Any
    private val type: Class<*>
    private val tag: Qualifier?

    constructor(thisRef: Any, type: Class<*>, tag: Qualifier?) {
        this.thisRef = thisRef
        this.type = type
        this.tag = tag
    }

    /**
     * The cast is unchecked because KClass generics are erased, so callers must pass a class that
     * implements GenericDocumentDao.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): GenericDocumentDao<Document, *> {
        return getDI(thisRef).instanceFromType(type.kotlin as KClass<out GenericDocumentDao<Document, *>>, tag)
    }
}
