/*
 * Read-only record of a store purchase: its intent id, nonce, SKU and recurring flag, built
 * through its companion creator.
 */
package com.evmemex.datastore.model

interface StorePurchase : Entity {
    val purchaseIntentId: String
    val purchaseIntentNonce: String
    val purchaseIntentSku: String
    val isRecurring: Boolean

    companion object : EntityCreator<StorePurchase, MutableStorePurchase> by EntityClassInfoEntityCreator(StorePurchase::class)
}
