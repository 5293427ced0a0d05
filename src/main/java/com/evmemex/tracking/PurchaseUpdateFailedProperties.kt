/*
 * Records the existing SKU and the order id of a failed purchase update, both as non-null strings.
 */
package com.evmemex.tracking

internal class PurchaseUpdateFailedProperties(
        private val existingSku: String,
        private val orderId: String): Properties {
    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("existing_sku", existingSku)
        p1.put("order_id", orderId)
    }

}
