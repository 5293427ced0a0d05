/*
 * Makes a store purchase's intent id, nonce, SKU and recurring flag writable.
 */
package com.evmemex.datastore.model

interface MutableStorePurchase : StorePurchase, MutableEntity
{
    override var purchaseIntentId: String

    override var purchaseIntentNonce: String

    override var purchaseIntentSku: String

    override var isRecurring: Boolean
}
