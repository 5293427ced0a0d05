/*
 * Fills in the generic list job for clients: it passes the CLIENT pagination type and the
 * next-page flag to BaseListEntityJob, then supplies the DAO and the calls for the first page and
 * for a given next-page URL.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListClientJob(forNextPage: Boolean = false) : BaseListEntityJob<Client, MutableClient>(
    PaginationInfo.EntityType.CLIENT,
    forNextPage
) {

    override val dao: ClientDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<Client>> =
        nappyService.clients()

    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<Client>> =
        nappyService.clientsNextPage(nextPageUrl)

    /**
     * Each follow-up job is a new ListClientJob with forNextPage set to true.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Client, MutableClient> =
        ListClientJob(true)
}
