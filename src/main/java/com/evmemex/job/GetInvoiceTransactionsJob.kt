/*
 * Refreshes an invoice's payments from the server. The job fills in whichever of the local and
 * server ids is missing through the chosen DAO, then fetches the invoice. It writes the fetched
 * payments locally. For non-ephemeral invoices it also chains a recalculation and a dirty-flag
 * clear into the same transaction before syncing it.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.js.calculate
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException

class GetInvoiceTransactionsJob(
        private var localId: String? = null,
        private var serverId: String? = null,
        private val isEphemeral: Boolean
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork().delayInMs(2000).singleInstanceBy("get_invoice_payments_${localId ?: "server_$serverId"}")) {

    private val apiService: NappyService by LazyInjector.instance<NappyService>()
    private val invoiceDao: InvoiceDao by LazyInjector.instance<InvoiceDao>()
    private val ephemeralInvoiceDao: EphemeralInvoiceDao by LazyInjector.instance<EphemeralInvoiceDao>()

    override fun onAdded() {}

    override fun onRunWithContext() {
        val dao: InvoiceDao = if (isEphemeral) ephemeralInvoiceDao else invoiceDao

        // Resolve whichever id is missing from the local store
        if (localId != null) {
            serverId = dao.get(localId!!).sync().result?.serverId
        } else if (serverId != null) {
            localId = dao.getByServerKey(serverId!!).sync().result?._id
        }

        // Thrown when neither id was passed or the given id has no stored invoice.
        if (localId == null || serverId == null) {
            throw InvalidParameterException("Invoice not found")
        }

        val response = apiService.invoice(serverId!!).execute()
        response.throwIfError()
        val entity = response.bodyOrThrow().entity

        var transaction: TransactionDaoCall = dao.mutate(localId!!) {
            payments = entity.payments as MutablePayable.MutablePayments?
        }
        // Ephemeral invoices only get their payments replaced, while stored ones are also
        // recalculated and marked not dirty, and a single sync call commits everything.
        if (!isEphemeral) {
            transaction = transaction + calculate(dao, localId!!) + dao.markNotDirty(localId!!)
        }
        transaction.sync()
    }
}
