/*
 * Fetches one purchase order through the shared get-entity job, supplying its endpoint and store;
 * unlike the product fetch, its follow-up is a document edit job tagged as a purchase order.
 */
package com.evmemex.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

/**
 * The local id is required here, while the server id may be null.
 */
class GetPurchaseOrderJob(id: String, serverId: String? = null) :
    BaseGetEntityJob<PurchaseOrder, MutableDocument>(id, serverId) {

    override val dao: PurchaseOrderDao by LazyInjector.instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<PurchaseOrder>> {
        return apiService.purchaseOrder(entityId)
    }

    override fun getSaveEntityJob(entity: PurchaseOrder): BaseJob {
        return EditDocumentJob(DocumentType.PURCHASE_ORDER, entity._id)
    }

}
