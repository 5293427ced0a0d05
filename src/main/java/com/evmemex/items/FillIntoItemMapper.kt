/*
 * When an item is being edited, looks up the picked billable's stored record and prefills that
 * document item with it, then passes the pair on. The pair holds the picked billable and a set of
 * strings. The DAO to read from is chosen by the billable's type, and the work is handed to
 * FillItemLambda through the presenter's document DAO.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class FillIntoItemMapper(val presenter: BillableItemsList.Presenter) : Function<Pair<Billable, Set<String>>, Observable<Pair<Billable, Set<String>>>> {
    override fun apply(p: Pair<Billable, Set<String>>): Observable<Pair<Billable, Set<String>>> =
        p.run {
                // Only an item that is being edited can be filled, so with no edited id the pair
                // passes through unchanged.
                if (presenter.currentlyEditedItemId != null) {
                    presenter.documentDao.mutateItem(
                        presenter.currentlyEditedItemId,
                        FillItemLambda(
                            dao = when (p.first.type) {
                                // Every Billable.Type has its own DAO, so the when needs no else
                                // branch and each type reads from its matching store.
                                Billable.Type.PRODUCT -> presenter.productDao
                                Billable.Type.EXPENSE -> presenter.expenseDao
                                Billable.Type.TIME -> presenter.timeDao
                            },
                            localId = first.entityLocalId,
                            mapper = this@FillIntoItemMapper,
                            inlinedBillable = first,
                            inlinedAttachments = second
                        )
                    ).async() onCompleteEmit p
                } else {
                    // Emits the pair as it is, so downstream code still gets a value when there is
                    // nothing to fill.
                    Observable.just(p)
                }
        }
}
