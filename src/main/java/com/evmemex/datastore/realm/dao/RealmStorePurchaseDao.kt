/*
 * Store-purchase DAO keyed by SKU that hands generic operations to realmDaoUtils and adds SKU
 * lookup, delete and insert-if-absent. Each write does its lookup and change inside one
 * transaction call, and calls sync on the inner calls to run them in place.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableStorePurchase
import com.evmemex.datastore.model.StorePurchase
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmStorePurchase
import com.evmemex.datastore.realm.equalTo

class RealmStorePurchaseDao(
  private val realmDaoUtils: RealmDaoUtils<StorePurchase, MutableStorePurchase, RealmStorePurchase>
) : RealmDaoUtils<StorePurchase, MutableStorePurchase, RealmStorePurchase> by realmDaoUtils, StorePurchaseDao {

  override fun getBySku(sku: String): QueryDaoCall<StorePurchase?> =
    RealmDaoCall.forQueryFirst(realmHelper, realmDaoUtils) {
      // Matches on the purchase intent SKU; only the first match is returned, or null if there is
      // none.
      equalTo(RealmStorePurchase::purchaseIntentSku, value = sku)
    }

  override fun deleteBySku(sku: String): TransactionDaoCall =
    RealmDaoCall.forTransaction(realmHelper) {
      // An unknown SKU makes the delete a no-op.
      getBySku(sku).sync().result?.let {
        realmDaoUtils.delete(it).sync()
      }
    }

  override fun putIfMissing(
    purchaseIntentId: String,
    purchaseIntentNonce: String,
    purchaseIntentSku: String,
    isRecurring: Boolean
  ): TransactionDaoCall =
    RealmDaoCall.forTransaction(realmHelper) {
      // Only the SKU decides whether to skip. A second call with the same SKU but a different
      // intent id or nonce stores nothing.
      val purchaseFound = getBySku(purchaseIntentSku).sync().found()
      if (!purchaseFound) {
        put(StorePurchase.newInstance {
          this.purchaseIntentId = purchaseIntentId
          this.purchaseIntentNonce = purchaseIntentNonce
          this.purchaseIntentSku = purchaseIntentSku
          this.isRecurring = isRecurring
        }).sync()
      }
    }
}
