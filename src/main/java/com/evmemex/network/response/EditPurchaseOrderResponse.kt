/*
 * Holds the purchase order returned under updated_purchase_order and its document dependencies,
 * filling both members that BaseSaveEntityWithDependenciesResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.network.request.EntityDependencies

class EditPurchaseOrderResponse : BaseSaveEntityWithDependenciesResponse<PurchaseOrder, EntityDependencies.Document> {
    @SerializedName("updated_purchase_order")
    override lateinit var entity: PurchaseOrder
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document
}
