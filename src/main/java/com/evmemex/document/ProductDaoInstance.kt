/*
 * Builds a lazy ProductDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ProductDao
import kotlin.LazyThreadSafetyMode

class ProductDaoInstance(val tag: Any?) {
    /**
     * Resolution is deferred until value is first read, and that read is unsynchronized.
     */
    operator fun invoke(thisRef: Any): Lazy<ProductDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<ProductDao>() {}.type, tag)
    }
}
