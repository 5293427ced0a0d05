/*
 * Fills in the generic list job for credit memo summaries: it passes the CREDIT_MEMO pagination
 * type and the next-page flag to BaseListEntityJob, then supplies the DAO and the calls for the
 * first page and for a given next-page URL.
 */
package com.evmemex.job

import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.MutableCreditMemo
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListCreditMemoSummariesJob(forNextPage: Boolean = false) :
    BaseListEntityJob<CreditMemo, MutableCreditMemo>(
        PaginationInfo.EntityType.CREDIT_MEMO,
        forNextPage
    ) {

    override val dao: CreditMemoDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<CreditMemo>> =
        nappyService.creditMemoSummaries()

    /**
     * The next-page URL is passed unchanged to the service method.
     */
    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<CreditMemo>> =
        nappyService.creditMemosNextPage(nextPageUrl)

    /**
     * Each follow-up job is a new instance with forNextPage set to true.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<CreditMemo, MutableCreditMemo> =
        ListCreditMemoSummariesJob(true)
}
