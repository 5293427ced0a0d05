/*
 * Resolves, through the host's getDI() container, the RecurringInvoiceDao registered under the
 * qualifier given at construction; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PresenterRecurringInvoiceDaoProvider(private val tag: Qualifier) : Function1<Any, RecurringInvoiceDao> {

    override fun invoke(host: Any): RecurringInvoiceDao =
        host.getDI().instanceFromType(RecurringInvoiceDao::class, tag)

}
