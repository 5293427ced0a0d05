/*
 * Holds a purchase intent read from JSON through the Gson field names, and derives its store SKU
 * type, its parsed purchase type and a signature string from those raw fields.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.billing.model.I2GSku
import com.evmemex.sha256base64
import java.io.Serializable
import java.util.Date

data class PurchaseIntent(
    @SerializedName("purchase_intent_id") val intentId: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("expiry_date") val expiryDate: Date,
    @SerializedName("state") val extraData: String,
    @SerializedName("is_recurring") val isRecurring: Boolean = false,
    @SerializedName("purchase_type") val serverPurchaseType: String? = null
) : Serializable {

    /**
     * Return InApp SKU type by [isRecurring] value
     */
    val skuType: I2GSku.Type
        get() = if (isRecurring) I2GSku.Type.SUBSCRIPTION else I2GSku.Type.ONETIME

    /**
     * Map [serverPurchaseType] to [PurchaseType]
     */
    val purchaseType: PurchaseType?
        get() = PurchaseType.getType(serverPurchaseType)

    /**
     * Return I2GSku for current intent
     */
    val i2GSku: I2GSku
        get() = I2GSku(sku, skuType)

    /**
     * Joins intent id, account id, SKU and nonce with semicolons in that order, then hashes the
     * result with sha256base64; changing the order or the separator gives a different signature.
     */
    fun signature(accountId: String): String = "$intentId;$accountId;$sku;$nonce".sha256base64()

}
