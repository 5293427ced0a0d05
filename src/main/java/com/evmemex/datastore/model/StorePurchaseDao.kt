/*
 * Data access for stored purchases that extends the generic Dao with three extra calls: an insert
 * used only when a purchase is missing, a lookup by SKU whose result can be null, and a delete by
 * SKU.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface StorePurchaseDao : Dao<StorePurchase, MutableStorePurchase> {
    fun putIfMissing(
            purchaseIntentId: String,
            purchaseIntentNonce: String,
            purchaseIntentSku: String,
            isRecurring: Boolean): TransactionDaoCall

    fun getBySku(sku: String): QueryDaoCall<StorePurchase?>

    fun deleteBySku(sku: String): TransactionDaoCall
}
