/*
 * Records a purchase callback's response code, SKUs and intent in a property map.
 */
package com.evmemex.tracking

internal class PurchaseCallbackProperties(
        private val responseCode: Int,
        private val skuList: List<String>,
        private val purchaseIntent: String?) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("response_code", responseCode)
        // Stored as its toString text, for example "[a, b]", not as a list.
        p1.put("sku_list", skuList.toString())
        p1.put("purchase_intent", purchaseIntent)
    }
}
