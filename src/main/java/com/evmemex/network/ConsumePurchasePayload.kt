/*
 * Groups the five strings that identify a purchase to be consumed.
 */
package com.evmemex.network

data class ConsumePurchasePayload(
    val purchaseToken: String,
    val purchaseReceiptID: String,
    val purchaseIntentID: String,
    val sku: String,
    val source: String
)
