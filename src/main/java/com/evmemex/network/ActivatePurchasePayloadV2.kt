/*
 * Holds the fields sent to activate a purchase, and Gson reads and writes each annotated property
 * under the snake_case key in its annotation.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * purchaseToken has no SerializedName, so under default Gson naming its JSON key is the property
 * name purchaseToken.
 */
data class ActivatePurchasePayloadV2(
    @SerializedName("purchase_intent_id") val purchaseIntentID: String,
    @SerializedName("receipt_id") val receiptID: String,
    @SerializedName("receipt") val receipt: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("purchased_via") val purchasedVia: String,
    @SerializedName("android_token") val androidToken: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("additional_payload") val additionalPayload: String,
    val purchaseToken : String
) : Serializable
