/*
 * Puts the restored purchase's purchaseAppVersion Int into the map under purchase_app_version.
 */
package com.evmemex.tracking

internal class PurchaseRestoredProperties(private val purchaseAppVersion: Int) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("purchase_app_version", purchaseAppVersion)
    }
}
