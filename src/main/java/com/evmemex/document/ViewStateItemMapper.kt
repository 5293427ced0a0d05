/*
 * Builds an item's view-state stream: load the applicable taxes for presenter.itemId, switch to
 * pairing them with the TIME_ENTRIES feature set, then map each pair to a ViewState.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.takeResults
import com.evmemex.document.EditDocumentItem.Presenter
import com.evmemex.document.EditDocumentItem.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Function

class ViewStateItemMapper(val presenter: Presenter) : Function<Document.Content.Item, Observable<ViewState>> {
    /**
     * switchMap drops an older tax list's feature lookup once a newer list arrives.
     */
    override fun apply(item: Document.Content.Item) =
            takeResults(presenter.documentDao.getApplicableTaxesForItem(presenter.itemId).async()).switchMap(
                    ApplicableTaxesSwitchMapper(this)).map(ViewStateMapper(item))
}
