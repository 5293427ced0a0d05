/*
 * Client-specific save job: it gives the base entity save job the client DAO, the clients quota
 * and the create and edit API calls, and needs no other entities.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.Quota
import com.evmemex.di.LazyInjector
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.BaseSaveEntityResponse
import retrofit2.Call

class SaveClientJob(entityId: String) : BaseSaveEntityJob<Client, MutableClient, EntityDependencies.None>(entityId) {

  override val dao by LazyInjector.instance<ClientDao>()

  override val quotaName = Quota.Name.CLIENTS

  override fun getCreateEndpointCall(entity: Client, dependencies: EntityDependencies.None): Call<out BaseSaveEntityResponse<Client>> {
    return apiService.createClient(entity)
  }

  /**
   * Edit call targets the record by its server id; the dependencies argument is ignored in both
   * calls since Client has none.
   */
  override fun getEditEndpointCall(serverId: String, entity: Client, dependencies: EntityDependencies.None): Call<out BaseSaveEntityResponse<Client>> {
    return apiService.editClient(serverId, entity)
  }
}
