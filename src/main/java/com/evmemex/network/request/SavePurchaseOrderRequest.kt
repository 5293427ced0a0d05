/*
 * Save body pairing a PurchaseOrder with EntityDependencies.Document, so Gson writes the order
 * under "purchase_order" next to "dependencies".
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PurchaseOrder

class SavePurchaseOrderRequest(
    @SerializedName("purchase_order") override val entity: PurchaseOrder,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Document
) : BaseSaveEntityRequest<PurchaseOrder, EntityDependencies.Document>
