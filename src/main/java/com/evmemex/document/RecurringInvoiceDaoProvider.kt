/*
 * Resolves a RecurringInvoiceDao from the container that getDI returns for the owner object,
 * selected by the stored qualifier.
 */
package com.evmemex.document

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class RecurringInvoiceDaoProvider(
    private val tag: Qualifier
) : (Any) -> RecurringInvoiceDao {

    override fun invoke(thisRef: Any) = getDI(thisRef).instanceFromType(RecurringInvoiceDao::class, tag)
}
