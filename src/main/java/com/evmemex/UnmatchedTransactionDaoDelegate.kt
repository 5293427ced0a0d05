/*
 * Produces a Lazy UnmatchedTransactionDao for an owner object and defers the lookup under the
 * given Koin qualifier until the first read.
 */
package com.evmemex

internal class UnmatchedTransactionDaoDelegate(
    private val tag: org.koin.core.qualifier.Qualifier
) : kotlin.Function1<kotlin.Any, kotlin.Lazy<com.evmemex.datastore.model.UnmatchedTransactionDao>> {

    /**
     * The NONE mode puts no locking around that first read.
     */
    override fun invoke(thisRef: kotlin.Any): kotlin.Lazy<com.evmemex.datastore.model.UnmatchedTransactionDao> = lazy<com.evmemex.datastore.model.UnmatchedTransactionDao>(
        LazyThreadSafetyMode.NONE,
        UnmatchedTransactionDaoInitializer(thisRef, tag)
    )

}
