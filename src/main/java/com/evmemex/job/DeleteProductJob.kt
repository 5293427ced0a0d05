/*
 * Specializes the generic entity delete job for products by supplying the product DAO, the
 * products quota name and the server request that deletes a product.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.deletePayload
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import retrofit2.Call

class DeleteProductJob(productId: String) :
    BaseDeleteEntityJob<Product, MutableProduct>(productId) {

    override val dao: ProductDao by getDI().providerDelegate()

    override val quotaName: Quota.Name = Quota.Name.PRODUCTS

    /**
     * Builds, without executing, the delete request for the given server id, sending a payload
     * derived from the local product.
     */
    override fun getDeleteEndpointCall(
        serverId: String,
        entity: Product): Call<Unit> =
        nappyService.deleteProduct(serverId, entity.deletePayload())
}
