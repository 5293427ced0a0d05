/*
 * Gives each object a lazy handle that fetches the PreferenceDao under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class PreferenceDaoProvider(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(PreferenceDaoTypeRef().type, tag)
    }
}
