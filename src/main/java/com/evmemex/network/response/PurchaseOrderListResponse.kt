/*
 * Follows the product list pattern for purchase orders: parsed snippets plus deleted ids, with
 * entities kept transient so Gson neither reads nor writes it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

class PurchaseOrderListResponse : BaseListEntityResponse<PurchaseOrder> {

    @Transient
    override var entities: List<PurchaseOrder> = emptyList()

    @SerializedName("deleted_purchase_orders")
    override val deletedEntityServerIds: List<String> = emptyList()

    @SerializedName("purchase_order_snippets")
    private val parsedPurchaseOrders: List<PurchaseOrder> = emptyList()

    /**
     * Until this runs, entities stays empty.
     */
    override fun validate() {
        entities =  parsedPurchaseOrders.filterNotNull()
    }
}
