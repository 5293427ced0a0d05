/*
 * Holds a purchase intent whose JSON keys are mapped by SerializedName onto the PurchaseIntent
 * properties; the SKU type is fixed, not read from the data.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.billing.model.I2GSku
import java.io.Serializable
import java.util.Date

/**
 * Represents the PurchaseIntent model, v2
 *
 * @see [PurchaseIntent]
 */
data class PurchaseIntentV2(
    @SerializedName("purchase_intent_id")
    override val intentId: String,
    @SerializedName("intent_nonce")
    override val nonce: String,
    @SerializedName("purchasing_sku")
    override val sku: String,
    @SerializedName("expiry_date_utc")
    override val expiryDate: Date,
    @SerializedName("additional_payload")
    override val extraData: String,
) : PurchaseIntent, Serializable {

    /**
     * This format has no recurring flag, so every V2 intent is one-time.
     */
    override val skuType
        get() = I2GSku.Type.ONETIME
}
