/*
 * Specializes the generic get-entity job for a client's bank details by supplying the client DAO,
 * the bank-detail request for an id, and a follow-up save job.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetClientBankDetailJob(
    localId: String, serverId: String?
) : BaseGetEntityJob<Client, MutableClient>(localId, serverId) {

    override val dao: ClientDao by LazyInjector.instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Client>> =
        apiService.getClientBankDetail(
            entityId
        )

    /**
     * The follow-up save job is keyed by the fetched client's _id.
     */
    override fun getSaveEntityJob(entity: Client): BaseJob =
        SaveClientJob(
            entity._id
        )

}
