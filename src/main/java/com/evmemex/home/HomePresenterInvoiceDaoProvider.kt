/*
 * Maps any scope object to the InvoiceDao that its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterInvoiceDaoProvider(
    private val tag: Qualifier
) : (Any) -> InvoiceDao {
    override operator fun invoke(scope: Any): InvoiceDao =
            scope.getDI().instanceFromType(InvoiceDao::class, tag)
}
