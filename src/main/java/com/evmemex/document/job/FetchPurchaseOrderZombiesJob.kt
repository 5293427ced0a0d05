/*
 * Fetches zombie purchase orders for the shared base job, waiting synchronously on the API call.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.PurchaseOrder

class FetchPurchaseOrderZombiesJob : BaseFetchZombiesJob<PurchaseOrder>(DocumentType.PURCHASE_ORDER) {
    override fun fetchZombieDocs() = apiManager.zombiePurchaseOrders().blockingGet()
}
