/*
 * Gives any receiver a lazy RecurringInvoiceDao taken from its di container with the optional
 * qualifier, resolved on first read only.
 */
package com.evmemex.client

import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.di
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode.NONE

class RecurringInvoiceDaoProvider(private val tag: Qualifier?) : Function1<Any, Lazy<RecurringInvoiceDao>> {
    override fun invoke(thisRef: Any) = lazy(NONE) { thisRef.di.instance<RecurringInvoiceDao>(tag = tag) }
}
