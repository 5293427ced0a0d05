/*
 * Saves a product through the generic save-entity job, supplying the product DAO, the products
 * quota, and create or edit calls that send the product to the API service, ignoring the empty
 * dependencies.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.Quota
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.BaseSaveEntityResponse
import retrofit2.Call

class SaveProductJob(entityId: String) :
    BaseSaveEntityJob<Product, MutableProduct, EntityDependencies.None>(
        entityId
    ) {
    /**
     * Obtained through SaveProductJobDaoProvider with a null qualifier, so the DAO comes from
     * dependency injection rather than the constructor.
     */
    override val dao: ProductDao by LazyInjectorProperty(SaveProductJobDaoProvider(null))

    override val quotaName = Quota.Name.PRODUCTS

    override fun getCreateEndpointCall(
        entity: Product,
        dependencies: EntityDependencies.None
    ): Call<out BaseSaveEntityResponse<Product>> = apiService.createProduct(entity)

    override fun getEditEndpointCall(
        serverId: String,
        entity: Product,
        dependencies: EntityDependencies.None
    ): Call<out BaseSaveEntityResponse<Product>> = apiService.editProduct(serverId, entity)
}
