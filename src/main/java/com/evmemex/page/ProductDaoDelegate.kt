/*
 * Produces a Lazy ProductDao for an owner object; the first read resolves it by type and tag from
 * that owner's getDI container, without locking, so keep access single-threaded.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ProductDao
import com.evmemex.di.getDI

class ProductDaoDelegate(
    private val tag: Any?
) : (Any) -> Lazy<ProductDao> {

    override fun invoke(thisRef: Any): Lazy<ProductDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(
                object :
                    TypeReference<ProductDao>() {}.type,
                tag
            )
        }
}
