/*
 * Gives a lazily resolved RecurringInvoiceDao, found in DI by type and tag when first read; each
 * invoke returns a separate Lazy without thread synchronization.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.di.getDI

 class `AppointmentEditPresenterSpecialInlinedInstanceRecurringInvoiceDao`(private val tag: Any?) : Function1<Any, Lazy<com.evmemex.datastore.model.RecurringInvoiceDao>> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.RecurringInvoiceDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(AppointmentEditPresenterSpecialInlinedInstanceRecurringInvoiceDaoType.type, tag)
        }
    }
}
