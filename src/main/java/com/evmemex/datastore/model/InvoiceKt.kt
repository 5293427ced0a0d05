/*
 * Sets a mutable invoice's due date to its document date plus the terms in days.
 */
@file:JvmName("InvoiceKt")

package com.evmemex.datastore.model

import com.evmemex.copyAndAddDays
import com.evmemex.toTimeZoneLess

fun MutableInvoice.updateDueDate() {
    states.dueDate = content.docDate.copyAndAddDays(content.settings.terms).toTimeZoneLess()
}
