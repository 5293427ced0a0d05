/*
 * Lazily fetches a TimeDao from the DI container on first access, optionally by tag.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TimeDao
import com.evmemex.di.getDI

internal fun Any.timeDao(
    tag: Any? = null
): Lazy<TimeDao> {
    return lazy(LazyThreadSafetyMode.NONE) {
        getDI().instanceFromType(TimeDaoTypeRef().type, tag)
    }
}
