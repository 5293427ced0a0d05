/*
 * Holds the purchase orders that Gson reads from the JSON "zombie_snippets" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

class ZombiePurchaseOrdersResponse {
    @SerializedName("zombie_snippets")
    lateinit var purchase_orders: List<PurchaseOrder>
}
