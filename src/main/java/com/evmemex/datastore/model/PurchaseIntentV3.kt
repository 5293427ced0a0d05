/*
 * Holds a purchase intent like the V2 model but with different JSON keys, extraData taken from the
 * state key, and an is_recurring flag that decides the SKU type.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.billing.model.I2GSku
import java.io.Serializable
import java.util.Date

/**
 * Represents the PurchaseIntent model, v3
 *
 * @see [PurchaseIntent]
 */
data class PurchaseIntentV3(
    @SerializedName("purchase_intent_id")
    override val intentId: String,
    @SerializedName("nonce")
    override val nonce: String,
    @SerializedName("sku")
    override val sku: String,
    @SerializedName("expiry_date")
    override val expiryDate: Date,
    @SerializedName("state")
    override val extraData: String,
    @SerializedName("is_recurring")
    override val isRecurring: Boolean = false,
) : PurchaseIntent, Serializable {

    /**
     * Computed on each read: isRecurring true gives SUBSCRIPTION, otherwise ONETIME.
     */
    override val skuType
        get() = if (isRecurring) I2GSku.Type.SUBSCRIPTION else I2GSku.Type.ONETIME
}
