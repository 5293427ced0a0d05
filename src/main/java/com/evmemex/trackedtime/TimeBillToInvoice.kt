/*
 * Turns tracked time entries into invoice line items and drives the screen that bills them. The
 * presenter folds each bill type, quantity or rate change into a copy of the latest ViewState, and
 * billSubtotal rebuilds a temporary invoice from the time list whenever the ViewState emits. That
 * temporary invoice exists only so calculateSync can compute the subtotal. billSubtotal also
 * records the billed time ids in timeIds, which onNextTrackWithTimeCount later counts, so that
 * count reflects the last subtotal pass. After an input is assigned to a document, the presenter
 * loads the document and settings, reports tracking events, then passes the document id on.
 */
package com.evmemex.trackedtime

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.takeResults
import com.evmemex.js.calculateSync
import com.evmemex.rx.filterFirst
import com.evmemex.rx.toPair
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.util.Currency
import java.util.UUID

object TimeBillToInvoice {

    class Presenter(
        val settingsDao: SettingsDao,
        val documentDao: DocumentDao,
        private val documentTrackingPresenter: SimpleTrackingPresenter
    ) {

        // for tracking
        private var timeIds: List<Any> = listOf()

        /**
         * Only a ViewState emission triggers a new subtotal; a new time list alone does not.
         * ViewStates arriving before any time list are dropped by withLatestFrom.
         */
        fun billSubtotal(viewState: Observable<TimeBillToInvoice.ViewState>, data: Observable<List<Time>>): Observable<Long> =
            viewState
                .withLatestFrom(data, toPair())
                .doOnNext { (_, timeData) -> timeIds = timeData.map { it._id } }
                .map(BillSubtotal(this))

        /**
         * Items are built without ids (populateId false) because the invoice is never stored.
         */
        private class BillSubtotal(
            private val presenter: Presenter
        ) : Function<Pair<ViewState, List<Time>>, Long> {

            override fun apply(pair: Pair<ViewState, List<Time>>): Long {
                val (viewState, timeData) = pair

                val calcItems = timeData.map { time ->
                    Document.Content.Item.newInstance {
                        presenter.populateFrom(this, time, viewState, false)
                    }
                }

                // The items list is cast so the prepared items can be added to the new invoice in
                // place.
                val invoice = Invoice.newInstance {
                    (content.items as MutableList<Document.Content.Item>).addAll(calcItems)
                }

                // calculateSync fills invoice.calculation, which must happen before subTotal is
                // read below.
                calculateSync(invoice)

                return invoice.calculation.subTotal
            }
        }

        /**
         * Emits the pair of showQuantityAndRate and currency taken from an existing invoice's
         * settings.
         */
        fun invoiceSettings(invoice: Observable<Invoice>): Observable<Pair<Boolean, Currency>> =
            invoice.map { it.content.settings.showQuantityAndRate to it.content.settings.currencyCode }

        /**
         * Emits the same pair as invoiceSettings, read from the document preset settings instead.
         */
        fun presetSettings(settings: Observable<Settings>): Observable<Pair<Boolean, Currency>> =
            settings.map {
                it.content.documentPresetSettings.showQuantityAndRate to it.content.documentPresetSettings.currencyCode
            }

        fun trackBillTypePressed(billTypePressed: Observable<BillType>): Observable<TrackingAction.ButtonTapped> =
            billTypePressed.map(TrackBillType)

        private object TrackBillType : Function1<BillType, TrackingAction.ButtonTapped> {
            override fun invoke(it: BillType): TrackingAction.ButtonTapped =
                TrackingAction.ButtonTapped(it.trackingIdentifier)
        }

        /**
         * Emits only when a bill type is chosen, not when the ViewState changes, and replaces only
         * billType.
         */
        fun billType(billType: Observable<BillType>, viewState: Observable<ViewState>): Observable<ViewState> =
            billType.withLatestFrom(viewState, BiFunction<BillType, ViewState, ViewState> { type, state ->
                WithBillType(state, type)
            })

        private object WithBillType : Function2<ViewState, BillType, ViewState> {
            override fun invoke(viewState: ViewState, billType: BillType): ViewState =
                viewState.copy(billType = billType)
        }

        /**
         * Quantity edits are merged into the latest ViewState the same way as bill types.
         */
        fun quantity(quantityChanged: Observable<Double>, viewState: Observable<ViewState>) =
            quantityChanged.withLatestFrom(viewState, BiFunction<Double, ViewState, ViewState> { quantity, state ->
                WithQuantity(state, quantity)
            })

        private object WithQuantity : Function2<ViewState, Double, ViewState> {
            override fun invoke(viewState: ViewState, quantity: Double): ViewState =
                viewState.copy(quantity = quantity)
        }

        /**
         * Rate edits are merged into the latest ViewState the same way as bill types.
         */
        fun rate(rateChanged: Observable<Long>, viewState: Observable<ViewState>) =
            rateChanged.withLatestFrom(viewState, BiFunction<Long, ViewState, ViewState> { rate, state ->
                WithRate(state, rate)
            })

        private object WithRate : Function2<ViewState, Long, ViewState> {
            override fun invoke(viewState: ViewState, rate: Long): ViewState =
                viewState.copy(rate = rate)
        }

        /**
         * Fills one line item from a time entry. When the bill type bills the entire amount, for
         * example FLAT_RATE with quantity 0 and rate 500, the item gets quantity 1.0 and
         * flatUnitPrice 500. Otherwise it is linked to the time entry by trackedTimeId, and the
         * rate becomes hoursUnitPrice.
         */
        fun populateFrom(
            item: MutableDocument.MutableContent.MutableItem,
            time: Time,
            viewState: ViewState,
            populateId: Boolean
        ) {
            // A fresh random UUID is assigned only for items that will be kept.
            if (populateId) item._id = UUID.randomUUID().toString()
            item.title = time.notes

            if (billEntireAmount(viewState)) {
                // A quantity of zero or below falls back to 1.0; a quantity of 2.5 stays 2.5.
                item.quantity = if (viewState.quantity > 0) viewState.quantity else 1.0
                item.flatUnitPrice = viewState.rate
            } else {
                item.trackedTimeId = time._id
                item.hoursUnitPrice = viewState.rate
            }
        }

        /**
         * With no bill type chosen, the item is treated as not billing the entire amount, so it
         * takes the per-time branch.
         */
        fun billEntireAmount(viewState: ViewState): Boolean =
            if (viewState.billType == null) false else viewState.billType.billEntireAmount

        /**
         * Each assignment starts its own inner query through flatMap, so results for different
         * documents may interleave.
         */
        fun onNextTrackDocumentInputAssigned(documentInputAssigned: Observable<Pair<String, ViewState>>): Observable<String> =
            documentInputAssigned.flatMap(DocumentInputAssignedMapper(this))

        private class DocumentInputAssignedMapper(
            private val presenter: Presenter
        ) : Function<Pair<String, ViewState>, Observable<String>> {

            override fun apply(pair: Pair<String, ViewState>): Observable<String> {
                val (docId, state) = pair
                // Pairs the document query with the settings so both are available when tracking.
                return Observable.combineLatest(
                    presenter.documentDao.get(docId).async(),
                    presenter.settingsDao.getSettings().async().takeResults(),
                    toPair()
                )
                    .filterFirst()
                    .doOnNext { (queryResult, settings) ->
                        val invoice = queryResult.result

                        // If the document is missing, nothing is tracked, but the document id is
                        // still emitted.
                        if (invoice != null) {
                            presenter.documentTrackingPresenter.provideTrackable(TrackingObject.Document(invoice, settings))

                            val name = InputType.TRACKED_TIME.trackingName
                            // Extras that trackAction applies to its event map, recording the bill
                            // type and both checkbox states.
                            val extraData: MutableMap<String, Any>.() -> Unit = {
                                put("per_hour", state.billType == BillType.PER_HOUR)
                                put("date_and_time", state.dateTimeChecked)
                                put("notes", state.notesChecked)
                            }

                            // Bulk assignment reports the number of entries rather than a single
                            // document's ids.
                            if (state.isBulk) {
                                presenter.documentTrackingPresenter.trackAction(
                                    TrackingAction.InputAssignedBulk(name, state.count),
                                    extrasFun = extraData
                                )
                            } else {
                                // A document without a serverId is reported with an empty string
                                // in its place.
                                presenter.documentTrackingPresenter.trackAction(
                                    TrackingAction.InputAssigned(invoice.serverId ?: "", invoice._id, name),
                                    extrasFun = extraData
                                )
                            }
                        }
                    }
                    .map { docId }
            }
        }

        // Extra tracking data carrying the number of times being billed
        fun onNextTrackWithTimeCount(): (Any) -> (MutableMap<String, Any>.() -> Unit) = {
            { put("count_tracked_time", timeIds.size) }
        }
    }

    /**
     * Holds the screen's inputs. By default the rate is 0, the quantity is 0.0, there is no bill
     * type, the count is 1 and the currency is USD.
     */
    data class ViewState(
        val rate: Long = 0,
        val quantity: Double = 0.0,
        val minutesWorked: Int = 0,
        val billType: BillType? = null,
        val count: Int = 1,
        val showQuantityAndRate: Boolean = false,
        val currencyCode: Currency = Currency.getInstance("USD"),
        val dateTimeChecked: Boolean = true,
        val notesChecked: Boolean = false
    ) {

        /**
         * Zero minutes worked marks the state as a bulk assignment.
         */
        val isBulk: Boolean
            get() = minutesWorked == 0

        /**
         * Order of the choices shown for bill type: per hour first, then flat rate.
         */
        internal val billTypes: List<BillType> by lazy {
            listOf(BillType.PER_HOUR, BillType.FLAT_RATE)
        }

        /**
         * Maps each bill type to a StringInfo built from its label resource.
         */
        fun getBillTypeMappingFunc(): (BillType) -> StringInfo = { type -> StringInfo(type.stringRes) }
    }

    /**
     * billEntireAmount selects which branch populateFrom takes; trackingIdentifier is what the
     * button tap reports.
     */
    enum class BillType(val stringRes: Int, val trackingIdentifier: String, val billEntireAmount: Boolean) {
        PER_HOUR(R.string.document_per_hour_label, "per_hour", false),
        FLAT_RATE(R.string.document_flat_rate_label, "flat_rate", true)
    }
}
