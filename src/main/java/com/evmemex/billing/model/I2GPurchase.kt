/*
 * Gson model for a purchase, with its details wrapped under a purchase field. Order id, product
 * id, token and auto-renew flag are public; package name, payload, state and time are read from
 * JSON but kept private.
 */
package com.evmemex.billing.model

import com.google.gson.annotations.SerializedName

data class I2GPurchase(val purchase: I2GPurchaseDetails) {
    data class I2GPurchaseDetails(
            @SerializedName("orderId") val orderId: String,
            @SerializedName("packageName") private val packageName: String,
            @SerializedName("productId") val productId: String,
            @SerializedName("developerPayload") private val developerPayload: String,
            @SerializedName("purchaseToken") val purchaseToken: String,
            @SerializedName("purchaseState") private val purchaseState: State,
            @SerializedName("purchaseTime") private val purchaseTime: Long,
            @SerializedName("autoRenewing") val isAutoRenewing: Boolean
    ) {
        /**
         * Each state is matched by the string name "0", "1" or "2", not by its value.
         */
        enum class State(val value: Int) {
            @SerializedName("0") PURCHASED(0),
            @SerializedName("1") CANCELED(1),
            @SerializedName("2") REFUNDED(2)
        }
    }
}
