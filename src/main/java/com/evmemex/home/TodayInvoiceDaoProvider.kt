/*
 * Looks up an InvoiceDao in the receiver's dependency container under the Koin qualifier supplied
 * at construction.
 */
package com.evmemex.home

import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class TodayInvoiceDaoProvider(private val tag: Qualifier) : Function1<Any, InvoiceDao> {
    override fun invoke(receiver: Any): InvoiceDao {
        return receiver.getDI().instanceFromType(InvoiceDao::class, tag)
    }
}
