package com.evmemex.page

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

/**
 * Lookup is deferred to first read; NONE mode is unsynchronized, so one thread only.
 */
class ProductListPresenterSpecialInlinedInstance6(private val tag: Any?) : (Any) -> Lazy<PaginationInfoDao> {
    override operator fun invoke(thisRef: Any): Lazy<PaginationInfoDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            // A binding of another class under this type and tag throws here.
            thisRef.getDI().instanceFromType(ProductListPresenterSpecialInlinedInstance6Type().type, tag) as PaginationInfoDao
        }
    }
}
