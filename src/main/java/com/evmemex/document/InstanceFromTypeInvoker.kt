package com.evmemex.document

import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.di.getDI
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a dao whose class and qualifier are known only at runtime.
 */
class InstanceFromTypeInvoker(
    private val thisRef: Any,
    private val type: Class<*>,
    private val tag: Qualifier
) : () -> GenericDocumentDao<*, *> {

    override fun invoke(): GenericDocumentDao<*, *> {
        // The container is fetched from thisRef on each call, not at construction.
        val di = getDI(thisRef)
        // The requested type is only known at runtime, so the class is narrowed by cast
        @Suppress("UNCHECKED_CAST")
        return di.instanceFromType(type.kotlin as KClass<out GenericDocumentDao<*, *>>, tag)
    }
}
