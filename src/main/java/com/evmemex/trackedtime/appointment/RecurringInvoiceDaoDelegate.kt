/*
 * Builds, for an owning object, a Lazy that resolves a RecurringInvoiceDao through
 * RecurringInvoiceDaoInstance on first read, passing the qualifier tag along;
 * LazyThreadSafetyMode.NONE means no locking.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.RecurringInvoiceDao
import org.koin.core.qualifier.Qualifier

class RecurringInvoiceDaoDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<RecurringInvoiceDao> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<RecurringInvoiceDao> =
        lazy(
            LazyThreadSafetyMode.NONE,
            RecurringInvoiceDaoInstance(thisRef, tag),
        )
}
