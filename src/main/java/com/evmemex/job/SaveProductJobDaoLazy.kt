/*
 * Resolves the ProductDao from the owner object's DI container, using the optional qualifier, each
 * time it is invoked.
 */
package com.evmemex.job

import com.evmemex.datastore.model.ProductDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class SaveProductJobDaoLazy(
    private val thisRef: Any,
    private val tag: Qualifier?
) : () -> ProductDao {
    override fun invoke(): ProductDao {
        return thisRef.getDI().instanceFromType(ProductDao::class, tag)
    }
}
