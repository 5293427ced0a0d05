/*
 * Type token for RecurringInvoiceDao; the anonymous subclass keeps the generic type, and each read
 * builds a new token.
 */
package com.evmemex.trackedtime.appointment

 val `AppointmentEditPresenterSpecialInlinedInstanceRecurringInvoiceDaoType`: com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.RecurringInvoiceDao>
    get() = object : com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.RecurringInvoiceDao>() {}
