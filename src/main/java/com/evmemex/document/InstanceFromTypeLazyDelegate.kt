/*
 * Builds, for each owner object, a lazy DAO holder that resolves the stored runtime type and
 * qualifier through InstanceFromTypeInvoker on first access.
 */
package com.evmemex.document

import com.evmemex.datastore.model.GenericDocumentDao
import org.koin.core.qualifier.Qualifier

class InstanceFromTypeLazyDelegate(
    private val type: Class<*>,
    private val tag: Qualifier
) : (Any) -> Lazy<GenericDocumentDao<*, *>> {

    /**
     * NONE mode adds no locking, so concurrent first reads may resolve the DAO more than once.
     */
    override fun invoke(thisRef: Any): Lazy<GenericDocumentDao<*, *>> =
        lazy(LazyThreadSafetyMode.NONE, InstanceFromTypeInvoker(thisRef, type, tag))
}
