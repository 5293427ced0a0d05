/*
 * Resolves the UnmatchedTransactionDao registered under the qualifier through the owner's DI
 * accessor; the lookup runs on each invoke, and the Lazy wrapper does the caching.
 */
package com.evmemex

import com.evmemex.di.DI

internal class UnmatchedTransactionDaoInitializer(
    private val thisRef: Any,
    private val tag: org.koin.core.qualifier.Qualifier
) : () -> com.evmemex.datastore.model.UnmatchedTransactionDao {

    override fun invoke(): com.evmemex.datastore.model.UnmatchedTransactionDao = thisRef.DI.instanceFromType(
        com.evmemex.datastore.model.UnmatchedTransactionDao::class,
            tag
    )

}
