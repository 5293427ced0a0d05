/*
 * Fills in the generic list job for estimate summaries: it passes the ESTIMATE pagination type and
 * the next-page flag to BaseListEntityJob, then supplies the DAO and the calls for the first page
 * and for a given next-page URL.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.MutableEstimate
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListEstimateSummariesJob(forNextPage: Boolean = false) :
    BaseListEntityJob<Estimate, MutableEstimate>(
        PaginationInfo.EntityType.ESTIMATE,
        forNextPage
    ) {

    /**
     * The DAO comes from the LazyInjector.instance() property delegate.
     */
    override val dao: EstimateDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<Estimate>> =
        nappyService.estimateSummaries()

    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<Estimate>> =
        nappyService.estimatesNextPage(nextPageUrl)

    /**
     * Each follow-up job is a new instance with forNextPage set to true.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Estimate, MutableEstimate> =
        ListEstimateSummariesJob(true)

}
