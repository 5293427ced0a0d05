/*
 * Gives each object a lazy handle that fetches the RecurringInvoiceDao under the tag from its
 * getDI container on first read, with no locking.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class RecurringInvoiceDaoProvider(private val tag: Any?) : (Any) -> Lazy<RecurringInvoiceDao> {
    override fun invoke(thisRef: Any): Lazy<RecurringInvoiceDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(RecurringInvoiceDaoTypeRef().type, tag)
    }
}
