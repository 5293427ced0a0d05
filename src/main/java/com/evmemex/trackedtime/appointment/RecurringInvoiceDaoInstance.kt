/*
 * Resolves a RecurringInvoiceDao by calling getDI(thisRef).instanceFromType with its class and the
 * optional qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class RecurringInvoiceDaoInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> RecurringInvoiceDao {
    override fun invoke() = getDI(thisRef).instanceFromType<RecurringInvoiceDao>(
        RecurringInvoiceDao::class,
        tag,
    )
}
