/*
 * Wraps the InvoiceDao lookup in a Lazy, so the qualified dependency is resolved on the first read
 * and not when the owner is built.
 */
package com.evmemex

internal class InvoiceDaoDelegate(
    private val tag: org.koin.core.qualifier.Qualifier
) : kotlin.Function1<kotlin.Any, kotlin.Lazy<com.evmemex.datastore.model.InvoiceDao>> {

    /**
     * With no locking on the first read, access should stay on one thread.
     */
    override fun invoke(thisRef: kotlin.Any): kotlin.Lazy<com.evmemex.datastore.model.InvoiceDao> = lazy<com.evmemex.datastore.model.InvoiceDao>(
        LazyThreadSafetyMode.NONE,
        InvoiceDaoInitializer(thisRef, tag)
    )

}
