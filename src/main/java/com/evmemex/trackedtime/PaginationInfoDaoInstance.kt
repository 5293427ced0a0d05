/*
 * Lazily resolves a PaginationInfoDao from the DI container on first access, optionally by tag.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

internal fun Any.paginationInfoDao(
    tag: Any? = null
): Lazy<PaginationInfoDao> {
    return lazy(LazyThreadSafetyMode.NONE) {
        getDI().instanceFromType(PaginationInfoDaoTypeRef().type, tag)
    }
}
