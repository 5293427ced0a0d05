/*
 * Given an owner object, returns an unsynchronized lazy that resolves the ProductDao through
 * SaveProductJobDaoLazy; the provider is also Serializable.
 */
package com.evmemex.job

import com.evmemex.datastore.model.ProductDao
import org.koin.core.qualifier.Qualifier

internal class SaveProductJobDaoProvider(private val tag: Qualifier?) :
    (Any) -> Lazy<ProductDao>, java.io.Serializable {
    override fun invoke(thisRef: Any): Lazy<ProductDao> {
        return lazy(LazyThreadSafetyMode.NONE, SaveProductJobDaoLazy(thisRef, tag))
    }
}
