/*
 * Records a mobile purchase's source, type, intent id, SKU, receipt id and purchase token as event
 * properties.
 */
package com.evmemex.tracking

internal class MobilePurchaseMapping(
    private val source: TrackingObject.MobilePurchase.Source?,
    private val purchaseType: String?,
    private val purchaseIntentId: String?,
    private val sku: String?,
    private val receiptId: String?,
    private val purchaseToken: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        // Each of the six keys is set even when its value is null; a null source stores null
        // instead of a tracking value.
        properties["purchase_source"] = source?.trackingValue
        properties["purchase_type"] = purchaseType
        properties["purchase_intent_id"] = purchaseIntentId
        properties["sku"] = sku
        properties["receipt_id"] = receiptId
        properties["purchase_token"] = purchaseToken
    }

}
