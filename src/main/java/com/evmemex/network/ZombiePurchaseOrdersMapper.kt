/*
 * Returns the purchase_orders list from a zombie purchase orders response unchanged, with no
 * filtering applied.
 */
package com.evmemex.network

import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.network.response.ZombiePurchaseOrdersResponse

internal object ZombiePurchaseOrdersMapper : (ZombiePurchaseOrdersResponse) -> List<PurchaseOrder> {
    override fun invoke(zombiePurchaseOrdersResponse: ZombiePurchaseOrdersResponse): List<PurchaseOrder> {
        return zombiePurchaseOrdersResponse.purchase_orders
    }
}
