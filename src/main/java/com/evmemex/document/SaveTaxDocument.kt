/*
 * Saves a document, sets the inclusive flag on its matching tax and recalculates it, emitting Unit
 * when done. The pair carries the flag first and the document second; the presenter supplies the
 * data access object and document id.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.plus
import com.evmemex.document.EditTaxDetails.Presenter
import com.evmemex.js.calculate
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SaveTaxDocument constructor(
        private val presenter: Presenter
) : Function<Pair<Boolean, Document>, Observable<Unit>> {
    override fun apply(pair: Pair<Boolean, Document>): Observable<Unit> {
        presenter.documentDao.apply {
            // The put, the flag mutation and the recalculation are combined with plus;
            // onCompleteEmitUnit turns completion into a Unit emission.
            return (put(pair.second) +
                    presenter.documentDao.mutate(presenter.documentId, SetTaxInclusive(presenter, pair.first)) +
                    calculate(presenter.documentDao, presenter.documentId)
            ).async().onCompleteEmitUnit()
        }
    }
}
