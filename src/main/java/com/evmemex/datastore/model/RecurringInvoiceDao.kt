/*
 * Looks up recurring schedules by invoice server id, either one id or several ids at once as a
 * list.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall

interface RecurringInvoiceDao : Dao<RecurringInvoice, MutableRecurringInvoice> {
    fun getByInvoiceServerId(invoiceId: String?): QueryDaoCall<RecurringInvoice>
    fun getByInvoiceServerIds(vararg invoiceId: String?): QueryDaoCall<List<RecurringInvoice>>
}
