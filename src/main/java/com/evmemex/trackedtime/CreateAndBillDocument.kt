/*
 * Turns an add-to-invoice submission into one chained set of document store calls and runs it. The
 * chain reuses the presenter's existing document or creates a new one, adds one item per selected
 * time entry, recalculates the document and may assign the client. When the chain completes, it
 * emits the document id paired with the view state. The user's choices are also saved for the next
 * BuildViewState.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.plus
import com.evmemex.js.calculate
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

internal class CreateAndBillDocument(val presenter: TimeBillToInvoice.Presenter) : Function<Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>, Observable<Pair<String, TimeBillToInvoice.ViewState>>> {
    override fun apply(pair: Triple<Unit, TimeBillToInvoice.ViewState, I2GPreference.TimeBillToCache>): Observable<Pair<String, TimeBillToInvoice.ViewState>> {
        val (_, vs, timeToCache) = pair
        // An existing document gets a no-op mutation so both branches start the chain with a call;
        // a new document supplies its id before anything runs.
        val (documentId, createDocumentDaoCall) = presenter.existingDocumentId
            ?.let { it to presenter.documentDao.mutate(it, NoOpInvoiceMutation) }
            ?: presenter.documentDao.create().let { it.createdId to it }

        val createTransactionDaoCalls = presenter.timeIds
            .fold(createDocumentDaoCall) { call, timeId ->
                call + presenter.documentDao.createItemFromTime(documentId, timeId, PopulateItemFromTime(this, documentId, vs))
            }
            .plus(calculate(presenter.documentDao, documentId))
            .let {
                vs.homogeneousClientId?.let { clientId ->
                    it + presenter.documentDao.assignClientIfNoneSet(documentId, clientId)
                } ?: it
            }
        // The hourly rate is replaced only after a per-hour bill, so a flat-rate bill keeps the
        // previously cached rate.
        val cache = I2GPreference.TimeBillToCache(
            dateTimeChecked = vs.dateTimeChecked,
            notesChecked = vs.notesChecked,
            billType = vs.billType,
            perHourRate = if (vs.billType == TimeBillToInvoice.BillType.PER_HOUR) vs.rate else timeToCache.perHourRate
        )

        // The preference write is subscribed on its own and does not wait for the billing chain.
        presenter.preferenceDao.put(I2GPreference.TIME_BILL_TO_CACHE, cache).asyncSubscribe()

        return createTransactionDaoCalls
            .async(AndroidSchedulers.mainThread())
            .onCompleteEmit(documentId to vs)
    }
}
