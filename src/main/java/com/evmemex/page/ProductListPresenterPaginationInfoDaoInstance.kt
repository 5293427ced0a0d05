/*
 * Yields a lazy delegate that resolves PaginationInfoDao from thisRef's DI by type and tag once;
 * NONE mode skips locking, so first access belongs on one thread.
 */
package com.evmemex.page

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

class ProductListPresenterPaginationInfoDaoInstance(private val tag: Any?) : (Any) -> Lazy<PaginationInfoDao> {
    override operator fun invoke(thisRef: Any): Lazy<PaginationInfoDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ProductListPresenterPaginationInfoDaoType().type, tag) as PaginationInfoDao
        }
    }
}
