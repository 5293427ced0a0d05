/*
 * Syncs purchase order summaries through the shared list-job flow under the PURCHASE_ORDER
 * pagination type. It supplies the DAO, the first-page call, the next-page call and a factory for
 * the follow-up job.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutablePurchaseOrder
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListPurchaseOrderSummariesJob(forNextPage: Boolean = false) : BaseListEntityJob<PurchaseOrder, MutablePurchaseOrder>(PaginationInfo.EntityType.PURCHASE_ORDER, forNextPage) {

    override val dao: PurchaseOrderDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<PurchaseOrder>> = nappyService.purchaseOrderSummaries()

    /**
     * The next-page URL is passed unchanged to the purchase-order next-page request.
     */
    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<PurchaseOrder>> = nappyService.purchaseOrdersNextPage(nextPageUrl)

    /**
     * The follow-up job is flagged as a later page.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<PurchaseOrder, MutablePurchaseOrder> = ListPurchaseOrderSummariesJob(true)

}
