/*
 * Wraps one purchase order that Gson reads from the "purchase_order" key as the entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

class GetPurchaseOrderResponse : BaseGetResponse<PurchaseOrder> {
    @SerializedName("purchase_order")
    override lateinit var entity: PurchaseOrder
}
