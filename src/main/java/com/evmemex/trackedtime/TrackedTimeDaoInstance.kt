/*
 * Lazily resolves a TrackedTimeDao from the DI container on first access, optionally by tag.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.di.getDI

internal fun Any.trackedTimeDao(
    tag: Any? = null
): Lazy<TrackedTimeDao> {
    return lazy(LazyThreadSafetyMode.NONE) {
        getDI().instanceFromType(TrackedTimeDaoTypeRef().type, tag)
    }
}
