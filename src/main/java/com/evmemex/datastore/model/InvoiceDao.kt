/*
 * Declares invoice queries and payment-transaction operations on top of the generic document DAO,
 * plus a generator for ephemeral invoice DAOs. Each method returns a call object for a query,
 * creation or transaction, not the result itself.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import java.util.Currency
import java.util.Date

interface InvoiceDao : GenericDocumentDao<Invoice, MutableInvoice>, EphemeralDaoGenerator<EphemeralInvoiceDao> {

    fun sentInvoiceCount(): QueryDaoCall<Long>
    fun hasOneInvoice(): QueryDaoCall<Boolean>

    fun abandonedInvoices(): QueryDaoCall<List<Invoice>>
    fun totalPayableForUnpaidInvoiceForClient(clientServerId: String, currency: Currency?): QueryDaoCall<Long>
    fun allUnpaidForClientId(clientServerId: String, sorting: DocumentSorting, currency: Currency?): QueryDaoCall<List<Invoice>>
    /**
     * The default date is taken when this method builds the call, not when the call later runs.
     */
    fun addPaymentsTransaction(
        invoiceId: String,
        amount: Long,
        date: Date = Date(),
        methodDetail: String? = null,
        description: String? = null
    ): CreationDaoCall<String>

    fun removeTransaction(transactionId: String): TransactionDaoCall
    fun getPaymentsTransaction(transactionId: String): QueryDaoCall<Payable.Payments.Transaction?>
}
