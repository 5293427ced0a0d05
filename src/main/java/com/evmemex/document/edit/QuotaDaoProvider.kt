/*
 * Gives each object a lazy handle that fetches the QuotaDao under the tag from its getDI container
 * on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.QuotaDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class QuotaDaoProvider(private val tag: Any?) : (Any) -> Lazy<QuotaDao> {
    override fun invoke(thisRef: Any): Lazy<QuotaDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(QuotaDaoTypeRef().type, tag)
    }
}
