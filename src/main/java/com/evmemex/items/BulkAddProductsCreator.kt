/*
 * Turns a product selection into document items and emits the selection, paired with an empty key
 * set, once the combined transaction completes. Each create call gets a BulkAddProductItemPrefill
 * that points back to this creator, so the prefill reaches the same presenter's DAOs and document
 * type.
 */
package com.evmemex.items

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Product
import com.evmemex.js.calculate
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class BulkAddProductsCreator(
    val presenter: BillableItemsList.Presenter
) : Function<Pair<List<Billable>, BillableItemsList.Tabs>, Observable<Pair<List<Billable>, Set<String>>>> {
  // Chains one item creation per product into a single transaction, then recalculates the document.
  override fun apply(selected: Pair<List<Billable>, BillableItemsList.Tabs>) =
      selected.first.fold(null) { total: TransactionDaoCall?, item: Billable ->
        val prodId = (item as Product)._id
        // Every selected billable is cast to Product, so a selection holding any other billable
        // type throws a ClassCastException.
        val create = presenter.documentDao
            .createItemFromProduct(
                presenter.invoiceId,
                presenter.isPurchaseOrder,
                prodId,
                BulkAddProductItemPrefill(prodId, this)
            )
        // The first create call starts the chain and each later one is appended to it. With an
        // empty selection the fold stays null, so apply returns null instead of an Observable.
        total?.combineWith(create) ?: create
      }
          ?.combineWith(presenter.documentDao.calculate(presenter.invoiceId))
          ?.async()
          ?.onCompleteEmit(selected.first to emptySet<String>())
}
