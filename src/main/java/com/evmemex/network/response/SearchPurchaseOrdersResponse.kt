/*
 * Parses purchase order search results from purchase_order_results. validate must run after
 * parsing: it drops null entries and fills the transient list behind entities, which stays empty
 * until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

class SearchPurchaseOrdersResponse : BaseSearchEntityResponse<PurchaseOrder> {
    @Transient
    private var filteredEntities: List<PurchaseOrder> = emptyList()

    @SerializedName("purchase_order_results")
    private val parsedPurchaseOrders: List<PurchaseOrder> = emptyList()

    override fun validate() {
        filteredEntities = parsedPurchaseOrders.filterNotNull()
    }

    override val entities: List<PurchaseOrder>
        get() = filteredEntities
}
