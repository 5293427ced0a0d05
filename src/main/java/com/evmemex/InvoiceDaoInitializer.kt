/*
 * Serves as the Lazy initializer: it fetches the InvoiceDao bound to the Koin qualifier from the
 * DI accessor of the owning object.
 */
package com.evmemex

import com.evmemex.di.DI

internal class InvoiceDaoInitializer(
    private val thisRef: Any,
    private val tag: org.koin.core.qualifier.Qualifier
) : () -> com.evmemex.datastore.model.InvoiceDao {

    override fun invoke(): com.evmemex.datastore.model.InvoiceDao = thisRef.DI.instanceFromType(
        com.evmemex.datastore.model.InvoiceDao::class,
            tag
    )

}
