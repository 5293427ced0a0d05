/*
 * Sends one invoice's recurring schedule to the server as a queued job, then mirrors the server's
 * reply in local storage. The job needs network and is persisted. onRunWithContext reloads the
 * invoice, sends its document date with the interval, and replaces the stored schedule with the
 * one returned.
 */
package com.evmemex.invoice.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.request.SetScheduleRequest
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Only the server key and interval are kept; the invoice is reloaded each time the job runs.
 */
class SetRecurringScheduleJob(
        private val invoiceServerId: String,
        private val interval: RecurringInvoice.Interval
) : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork().persist()) {

    private val api: NappyService by LazyInjector.instance()
    private val invoiceDao: InvoiceDao by LazyInjector.instance()
    private val recurringInvoiceDao: RecurringInvoiceDao by LazyInjector.instance()

    override fun onRunWithContext() {
        // A missing invoice throws, so no request is sent.
        val invoice = invoiceDao.getByServerKey(invoiceServerId).sync()
                .result
                ?: throw IllegalStateException("Could not find invoice with key $invoiceServerId")

        val response = api.setSchedule(
                invoice.serverId!!,
                SetScheduleRequest(
                        invoice.content.docDate,
                        interval
                )
        ).execute()

        // An error response throws here, leaving the local schedule unchanged.
        response.throwIfError()

        val schedule: RecurringInvoice = response.bodyOrThrow().schedule

        // Replace any locally stored schedule with the one returned by the server
        recurringInvoiceDao.apply {
            getByInvoiceServerId(invoice.serverId!!).sync()
                    .result
                    ?.let {
                        delete(it).sync()
                    }

            put(schedule).sync()
        }
    }

    /**
     * Nothing happens when the job is queued.
     */
    override fun onAdded() = Unit
}
