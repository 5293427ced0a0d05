/*
 * Builds an unsynchronized lazy that fetches a PreferenceDao from the DI container for the given
 * owner and tag.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

class PresenterPreferenceDaoLazy(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType<PreferenceDao>(PresenterPreferenceDaoTypeRef().type, tag)
    }
}
