/*
 * Deletes a client through the shared entity-delete job by supplying the client DAO, the server
 * delete call carrying the client's delete payload, and the clients quota name.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.deletePayload
import com.evmemex.di.LazyInjector
import retrofit2.Call

class DeleteClientJob(clientId: String) : BaseDeleteEntityJob<Client, MutableClient>(clientId) {

    override val dao: ClientDao by LazyInjector.instance()

    override fun getDeleteEndpointCall(serverId: String, entity: Client): Call<Unit> {
        return nappyService.deleteClient(serverId, entity.deletePayload())
    }

    override val quotaName: Quota.Name = Quota.Name.CLIENTS
}
