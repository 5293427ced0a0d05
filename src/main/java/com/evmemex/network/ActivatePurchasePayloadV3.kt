/*
 * Describes purchase activation data, with each property mapped by Gson to its annotated
 * snake_case JSON key.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only currencyCode may be null, and every other property is a non-null String.
 */
data class ActivatePurchasePayloadV3(
    @SerializedName("purchase_intent_id") val purchaseIntentID: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("purchase_token") val purchaseToken : String,
    @SerializedName("package_name") val packageName : String,
    @SerializedName("currency_code") val currencyCode : String?
) : Serializable
