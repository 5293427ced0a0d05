/*
 * Prefills a new document item from the time entry reloaded synchronously by its id through the
 * creator's presenter, using the document type; a missing record leaves the item unchanged.
 */
package com.evmemex.items

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.prefillFrom

internal class BulkAddTimeItemPrefill(
    private val id: String,
    private val creator: BulkAddTimeCreator
) : (MutableDocument.MutableContent.MutableItem, Time) -> Unit {
  override fun invoke(item: MutableDocument.MutableContent.MutableItem, time: Time) {
    creator.presenter.timeDao.get(id).sync().result?.let {
      item.prefillFrom(it, creator.presenter.docType)
    }
  }
}
