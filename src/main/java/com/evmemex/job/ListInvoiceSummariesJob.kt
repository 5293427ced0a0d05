/*
 * Syncs invoice summaries through the shared list-job flow and, on a first-page run only, also
 * downloads recurring invoice schedules into their own store. The base job gets the INVOICE
 * pagination type, and this class supplies the DAO, the first-page and next-page calls, and a
 * factory for follow-up jobs. Follow-up jobs are built with forNextPage set, so the schedule
 * request runs once per listing chain, not once per page.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import retrofit2.Call

class ListInvoiceSummariesJob(forNextPage: Boolean = false) : BaseListEntityJob<Invoice, MutableInvoice>(PaginationInfo.EntityType.INVOICE, forNextPage) {

    override val dao: InvoiceDao by LazyInjector.instance()

    private val apiService: NappyService by LazyInjector.instance()

    private val recurringInvoicesDao : RecurringInvoiceDao by LazyInjector.instance()

    override fun onRunWithContext() {
        super.onRunWithContext()

        // Runs only after the base run returns without throwing, and is skipped on later pages.
        if (!forNextPage) {
            // fetch and store recurring schedules
            val response = apiService.schedules().execute()
            response.throwIfError()
            response.bodyOrThrow().let {
                recurringInvoicesDao.put(it.schedules).sync()
            }
        }
    }

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<Invoice>> = nappyService.invoiceSummaries()

    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<Invoice>> = nappyService.invoicesNextPage(nextPageUrl)

    /**
     * Passing true marks the new job as a later page, so it skips the schedule fetch.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Invoice, MutableInvoice> = ListInvoiceSummariesJob(true)

}
