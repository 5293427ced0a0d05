/*
 * Parses a saved purchase order from created_purchase_order together with its document
 * dependencies; either lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.network.request.EntityDependencies

class CreatePurchaseOrderResponse : BaseSaveEntityWithDependenciesResponse<PurchaseOrder, EntityDependencies.Document> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document

    @SerializedName("created_purchase_order")
    override lateinit var entity: PurchaseOrder
}
