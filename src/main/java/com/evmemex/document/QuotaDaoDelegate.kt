package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.di.getDI

// Lazily resolves the QuotaDao from the DI container of the owning object.
class QuotaDaoDelegate(private val tag: Any?) : (Any) -> Lazy<QuotaDao> {
    /**
     * NONE skips locking, so concurrent first reads could resolve the DAO more than once.
     */
    override fun invoke(thisRef: Any): Lazy<QuotaDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference keeps the full type, and tag selects the tagged binding.
            getDI(thisRef).instanceFromType(object : TypeReference<QuotaDao>() {}.type, tag) as QuotaDao
        }
}
