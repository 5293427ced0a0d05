/*
 * Builds a per-receiver lazy provider that resolves PaginationInfoDao through the receiver's DI
 * container using the given tag.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

class PaginationInfoDaoInstance(private val tag: Any?) : (Any) -> Lazy<PaginationInfoDao> {
    /**
     * The lookup is deferred to first access and is not synchronized.
     */
    override fun invoke(thisRef: Any): Lazy<PaginationInfoDao> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(PaginationInfoDaoReference().type, tag)
    }
}
