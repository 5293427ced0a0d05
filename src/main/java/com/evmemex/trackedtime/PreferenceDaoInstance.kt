/*
 * Lazily resolves a PreferenceDao from the DI container on first access, optionally by tag.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

internal fun Any.preferenceDao(
    tag: Any? = null
): Lazy<PreferenceDao> {
    return lazy(LazyThreadSafetyMode.NONE) {
        getDI().instanceFromType(PreferenceDaoTypeRef().type, tag)
    }
}
