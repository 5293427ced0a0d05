package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ProductDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

/**
 * Gives an owner a lazy ProductDao resolved by type and tag; access must stay single-threaded.
 */
class ProductDaoInstance(private val tag: Any?) : (Any) -> Lazy<ProductDao> {
    override fun invoke(thisRef: Any): Lazy<ProductDao> {
        // Looked up in the DI container of thisRef on first access
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(object : TypeReference<ProductDao>() {}.type, tag)
        }
    }
}
