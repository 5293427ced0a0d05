/*
 * Syncs the product list through the shared list-job flow under the PRODUCT pagination type. It
 * supplies the DAO, the first-page call, the call that follows a next-page URL, and a factory for
 * the follow-up job.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListProductJob(forNextPage: Boolean = false) : BaseListEntityJob<Product, MutableProduct>(PaginationInfo.EntityType.PRODUCT, forNextPage) {

    override val dao: ProductDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<Product>> = nappyService.products()

    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<Product>> = nappyService.productsNextPage(nextPageUrl)

    /**
     * Each later page runs as a new job with forNextPage set to true.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Product, MutableProduct> = ListProductJob(true)

}
