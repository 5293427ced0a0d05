/*
 * Subclassing TypeReference keeps RecurringInvoiceDao as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.RecurringInvoiceDao

class RecurringInvoiceDaoTypeRef : TypeReference<RecurringInvoiceDao>()
