/*
 * Turns a list of time entries into document items and emits the list, paired with an empty key
 * set, once the combined transaction completes. Every billable must be a Time, or the cast fails.
 * Each create call gets a BulkAddTimeItemPrefill tied to this creator, so the prefill reads
 * through the same presenter.
 */
package com.evmemex.items

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Time
import com.evmemex.js.calculate
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class BulkAddTimeCreator(
    val presenter: BillableItemsList.Presenter
) : Function<List<Billable>, Observable<Pair<List<Billable>, Set<String>>>> {
  // Chains one item creation per time entry into a single transaction, then recalculates the document.
  override fun apply(t: List<Billable>) = t.fold(null) { total: TransactionDaoCall?, billable: Billable ->
    billable as Time
    val timeId = billable._id
    val create = presenter.documentDao.createItemFromTime(
        presenter.invoiceId,
        timeId,
        BulkAddTimeItemPrefill(timeId, this)
    )
    // The first entry starts the chain. An empty list leaves the fold null, so apply returns null.
    total?.combineWith(create) ?: create
  }
      ?.combineWith(presenter.documentDao.calculate(presenter.invoiceId))
      ?.async()
      ?.onCompleteEmit(t to emptySet<String>())
}
