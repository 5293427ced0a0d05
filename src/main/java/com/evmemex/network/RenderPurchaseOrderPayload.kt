/*
 * Gson-mapped pair that puts render options under "options" and a purchase order under "document"
 * key.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

data class RenderPurchaseOrderPayload(
    @SerializedName("options")
    val renderOptions: RenderOptions,
    @SerializedName("document")
    val document: PurchaseOrder
)
