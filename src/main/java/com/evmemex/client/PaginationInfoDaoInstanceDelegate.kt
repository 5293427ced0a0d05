/*
 * Hands each owner a Lazy PaginationInfoDao; LazyThreadSafetyMode.NONE adds no locking, so the
 * first read should stay on one thread.
 */
package com.evmemex.client

import com.evmemex.datastore.model.PaginationInfoDao

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.qualifier.Qualifier

class PaginationInfoDaoInstanceDelegate(private val tag: Qualifier?)
    : (Any) -> Lazy<PaginationInfoDao> {

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE, PaginationInfoDaoInstanceProvider(thisRef, tag))
}
