package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class DeferredPurchasePayload(
    @SerializedName("signature")
    val signature: String,

    @SerializedName("purchase_intent_id")
    val purchaseIntentID: String,

    @SerializedName("sku")
    val sku: String
)
