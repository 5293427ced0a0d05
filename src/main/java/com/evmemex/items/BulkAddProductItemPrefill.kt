/*
 * Prefills a new document item from the product reloaded synchronously by its id through the
 * creator's presenter, using the presenter's document type; a missing product leaves the item
 * unchanged.
 */
package com.evmemex.items

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.prefillFrom

internal class BulkAddProductItemPrefill(
    private val id: String,
    private val creator: BulkAddProductsCreator
) : (MutableDocument.MutableContent.MutableItem) -> Unit {
  override fun invoke(t: MutableDocument.MutableContent.MutableItem) {
    creator.presenter.productDao.get(id).sync()
        .result
        ?.let { t.prefillFrom(it, creator.presenter.docType) }
  }
}
