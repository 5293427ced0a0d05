/*
 * Fetches one product through the shared get-entity job, supplying the product endpoint, the
 * product store and the follow-up save job.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetProductJob(localId: String? = null, serverId: String? = null) :
    BaseGetEntityJob<Product, MutableProduct>(localId, serverId) {

    override val dao: ProductDao by LazyInjector.instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Product>> {
        return apiService.product(entityId)
    }

    /**
     * The follow-up save job is keyed by the fetched entity's _id.
     */
    override fun getSaveEntityJob(entity: Product): BaseJob {
        return SaveProductJob(entity._id)
    }

}
