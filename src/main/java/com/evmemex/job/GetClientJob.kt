/*
 * Specializes the generic entity fetch for clients by supplying the client DAO, the API call that
 * loads one client by id, and a SaveClientJob keyed by the entity's _id.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.di.LazyInjector.instance
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetClientJob(id: String, serverId: String?)
    : BaseGetEntityJob<Client, MutableClient>(id, serverId) {

    override val dao: ClientDao by instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Client>> {
        return apiService.client(entityId)
    }

    /**
     * Only the entity's _id is handed on, not the fetched object.
     */
    override fun getSaveEntityJob(entity: Client): BaseJob {
        return SaveClientJob(entity._id)
    }

}
