/*
 * Resolves the RecurringInvoiceDao bound under the stored qualifier through getDI on the receiver,
 * returning it untyped as Any.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class RecurringInvoiceDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(RecurringInvoiceDao::class, tag)
    }
}
