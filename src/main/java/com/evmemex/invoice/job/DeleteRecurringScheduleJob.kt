/*
 * Deletes a recurring invoice schedule on the server, then its local record. The job is persisted
 * and needs network; because the local delete runs after throwIfError, a throw there leaves the
 * local record in place.
 */
package com.evmemex.invoice.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class DeleteRecurringScheduleJob(
    private val invoiceServerId: String
) : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork().persist()) {

    private val api: NappyService by LazyInjector.instance()

    private val recurringInvoiceDao by LazyInjector.instance<RecurringInvoiceDao>()

    override fun onRunWithContext() {
        api.removeSchedule(invoiceServerId).execute().throwIfError()

        val recurringInvoice = recurringInvoiceDao
            .getByInvoiceServerId(invoiceServerId)
            .sync()
            .result

        // When no local record matches this id, the job simply ends without error.
        recurringInvoice?.also { recurringInvoiceDao.delete(it).sync() }
    }

    override fun onAdded() {

    }
}
