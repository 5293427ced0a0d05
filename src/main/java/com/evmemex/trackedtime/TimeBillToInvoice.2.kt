/*
 * Builds the screen that bills one or more time entries (tracked time or appointments) as invoice
 * line items, either into a new invoice or into an existing document. ViewState is an immutable
 * snapshot of the form and derives its display text. Presenter loads the entries, the settings and
 * a cached preference, and combines them once into the first state, which is held in a
 * BehaviorSubject. Each later input copies itself into that state through updateState. Render
 * streams push the state to the view, and save turns it into a document before navigating.
 * Controller reads its Bundle arguments and builds the Presenter.
 */
package com.evmemex.trackedtime

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.google.gson.annotations.SerializedName
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTimeBillToInvoiceBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.LazyInjector
import com.evmemex.document.edit.EditDocument
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.ItemMappingArrayAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

import java.util.Currency

object TimeBillToInvoice {

    /**
     * quantity holds seconds and quantityInFractalHour holds the same amount as fractional hours;
     * amountSrc always updates both together, so they must not be set apart.
     */
    data class ViewState(
            val contentType: TimeType?,
            val homogeneousClientId: String?,
            val count: Int,
            val billingName: CharSequence?,
            val billToDateTime: CharSequence?,
            val itemsTotal: Long = 0,
            val dateTimeChecked: Boolean,
            val notesChecked: Boolean,
            val notes: CharSequence,
            val hasNotes: Boolean,
            val billType: BillType,
            val quantity: Long,
            val quantityInFractalHour: Double,
            val rate: Long = 0,
            val currency: Currency,
            val qtyRateEnabled: Boolean) {

        /**
         * Any count of 0 or 1 counts as a single entry, and only 2 or more switch every derived
         * text to its bulk form.
         */
        val isBulk = count > 1

        /**
         * Only decides whether the bulk subtitle names billingName; the id itself is never read
         * here.
         */
        private val isClientHomogeneous = homogeneousClientId != null

        /**
         * Bulk always uses the bulk title. A single entry picks by contentType, and a null or
         * other type falls back to the bulk title too.
         */
        val title: CharSequence by lazy {
            if (isBulk) {
                StringInfo(R.string.tracked_time_bulk_billto_title)
            } else {
                when (contentType) {
                    TimeType.TRACKED_TIME -> {
                        StringInfo(R.string.tracked_time_billto_title)
                    }
                    TimeType.APPOINTMENT -> {
                        StringInfo(R.string.appointment_billto_title)
                    }
                    else -> StringInfo(R.string.tracked_time_bulk_billto_title)
                }
            }
        }

        val subtitle: CharSequence by lazy {

            // The hours and minutes each feed their own plural string, and that number's toInt()
            // picks the plural form, so 1 hour and 2 minutes select singular and plural wording
            // respectively.
            val time = quantity.convertSecondsToHoursAndMinutes()

            val hours = time.first
            val minutes = time.second

            val hoursCharSequence: CharSequence = StringInfo(R.plurals.tracked_time_duration_format_hour, args = *arrayOf(hours), quantity = hours.toInt())
            val minutesCharSequence: CharSequence = StringInfo(R.plurals.tracked_time_duration_format_minute, args = *arrayOf(minutes), quantity = minutes.toInt())

            if (isBulk) {
                if (isClientHomogeneous) {
                    StringInfo(R.string.tracked_time_bulk_billto_subtitle, args = *arrayOf(hoursCharSequence, minutesCharSequence, billingName ?: ""))
                } else {
                    StringInfo(R.string.tracked_time_bulk_billto_subtitle_no_client, args = *arrayOf(hoursCharSequence, minutesCharSequence))
                }
            } else {
                // A single entry with a null billingName gets an empty subtitle rather than one
                // without a client.
                billingName?.let {
                    StringInfo(R.string.tracked_time_billto_subtitle, args = *arrayOf(hoursCharSequence, minutesCharSequence, it))
                } ?: ""
            }
        }

        val lineItemText: CharSequence by lazy {
            if (isBulk) {
                StringInfo(R.string.tracked_time_bulk_billto_incl_line_item)
            } else {
                StringInfo(R.string.tracked_time_billto_incl_line_item)
            }
        }

        /**
         * Lists every BillType in declaration order, FLAT_RATE then PER_HOUR, which is the order
         * the choices are offered in.
         */
        val billTypes: List<BillType> by lazy {
            BillType.values().toList()
        }

        val isFlatRate = billType == BillType.FLAT_RATE

        val dateTimeSubtitle: CharSequence by lazy {
            // Only a single entry shows its date/time; bulk, or a null value, yields an empty
            // string.
            if (!isBulk) billToDateTime ?: "" else ""
        }

        val bulkQuantityMultiplierText: CharSequence by lazy {
            // Formats the entry count into the multiplier text, so three entries pass 3 as the
            // argument.
            StringInfo(R.string.tracked_time_bulk_billto_quantity_multiplier, args = *arrayOf(count))
        }

        /**
         * A new Mapping is built on each access and labels each BillType by its stringRes.
         */
        val billTypeMappingFunc:
                ItemMappingArrayAdapter.Mapping<BillType>
            get() = ItemMappingArrayAdapter.Mapping<BillType>({ StringInfo(it.stringRes) })
    }

    /**
     * render and renderTotal are outputs to the view; the remaining members are user inputs read
     * by Presenter.bind.
     */
    interface ViewModel : ConfirmExitViewModel, LoadingViewModel, com.evmemex.ViewModel {

        val render: Consumer<ViewState>
        val renderTotal: Consumer<ViewState>

        //inputs
        val dateTimeChecked: Observable<Boolean>
        val notesChecked: Observable<Boolean>
        val billType: Observable<BillType>
        val quantity: Observable<Double>
        val rate: Observable<Long>
        val quantityFocus: Observable<Boolean>
        val rateFocus: Observable<Boolean>
        val save: Observable<Unit>
    }

    /**
     * A null existingDocumentId means saving creates a new invoice. screenNameFor runs during
     * construction, so one or zero ids with a null forType throw here.
     */
    class Presenter(
            internal val existingDocumentId: String?,
            internal val timeIds: List<String>,
            private val forType: TimeType?)
        : com.evmemex.Presenter<ViewModel>,
            PresenterResult<Unit> by ResultHandler(),
            TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(screenNameFor(timeIds, forType)) {

        private val settingsDao: SettingsDao by LazyInjector.instance()
        internal val documentDao: EphemeralInvoiceDao by LazyInjector.instance()
        private val timeDao: TimeDao by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao by LazyInjector.instance()

        /**
         * Holds the current ViewState. Every input reads its latest value and pushes back a copy,
         * and inputs arriving before the first state is set are dropped by withLatestFrom.
         */
        private val stateSource = BehaviorSubject.create<ViewState>()

        internal val documentTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Document>(screenNameFor(timeIds, forType))


        override fun bind(model: ViewModel, subs: CompositeDisposable) {

            // Published so combineInput and saveSrc share one load. It starts only at connect at
            // the end of bind, after both have subscribed.
            val storedBillTypeSrc = preferenceDao.get(I2GPreference.TIME_BILL_TO_CACHE)
                    .async(I2GSchedulers.looperComputation)
                    .takeResults()
                    .publish()

            // Published for combineInput and renderSrc. Each emission also registers the tracking
            // input.
            val timesSrc = timeDao.all(timeIds)
                    .async(I2GSchedulers.looperComputation)
                    .takeResults()
                    .doOnNext {
                        provideTrackable(
                                TrackingObject.Input(
                                        localId = if (it.size == 1) it.firstOrNull()?._id else null,
                                        serverId = if (it.size == 1) it.firstOrNull()?.serverId else null,
                                        inputType = if (it.size == 1) {
                                            when (forType) {
                                                TimeType.TRACKED_TIME -> InputType.TRACKED_TIME
                                                else -> InputType.APPOINTMENT
                                            }
                                        } else {
                                            InputType.MULTIPLE
                                        }))
                    }
                    .publish()

            // An existing document supplies its own settings; otherwise the default settings are
            // used. The Single becomes an Observable so it can join combineLatest.
            val settingsSrc =
                    (
                            existingDocumentId?.let {
                                documentDao.get(it)
                                        .async(I2GSchedulers.looperComputation)
                                        .takeResults()
                                        .firstOrError()
                                        .map(settingsStreamFromDocument)
                            } ?: settingsDao.getSettings()
                                    .async(I2GSchedulers.looperComputation)
                                    .takeSingleResult()
                                    .map(settingsStreamFromDefault)
                            ).toObservable()

            // combineLatest waits until all three sources have emitted, and firstOrError keeps
            // only that first combination, so later emissions never reset the user's edits. If any
            // source completes empty, the Single fails with NoSuchElementException.
            val combineInput =
                    Observable
                            .combineLatest(
                                    timesSrc,
                                    settingsSrc,
                                    storedBillTypeSrc,
                                    toTriple())
                            .firstOrError()
                            .map(combinedToViewState)
                            .observeOn(AndroidSchedulers.mainThread())


            // Seeds stateSource on the main thread; render and save streams depend on this value
            // existing.
            subs += combineInput
                    .subscribe {
                        stateSource.onNext(it)
                    }

            // Each toggle is tracked with the time count and then copied into the state.
            subs += model.dateTimeChecked
                    .onNextTrackWithTimeCount(dateTimeCheckedAction)
                    .updateState { viewState, boolean ->
                        viewState.copy(dateTimeChecked = boolean)
                    }
                    .subscribe()

            subs += model.notesChecked
                    .onNextTrackWithTimeCount(notesCheckedAction)
                    .updateState { viewState, boolean ->
                        viewState.copy(notesChecked = boolean)
                    }
                    .subscribe()

            // Both amount fields come from one input. Entering 1.5 stores 1.5 in
            // quantityInFractalHour and its seconds form in quantity.
            val amountSrc =
                    model.quantity
                            .updateState { viewState, value ->
                                viewState.copy(
                                        quantity = value.convertHoursToSeconds(),
                                        quantityInFractalHour = value)
                            }


            val rateSrc = model.rate
                    .updateState { viewState, value ->
                        viewState.copy(rate = value)
                    }

            // filterTrue with take(1) tracks only the first time the field gains focus.
            subs += model.quantityFocus
                    .filterTrue()
                    .take(1)
                    .onNextTrackWithTimeCount(quantityFocusAction)
                    .subscribe()

            // The tracking action receives the latest ViewState rather than the focus Boolean,
            // because takeSecond keeps the state.
            subs += model.rateFocus
                    .filterTrue()
                    .take(1)
                    .withLatestFrom(stateSource, takeSecond())
                    .onNextTrackWithTimeCount(rateFocusAction)
                    .subscribe()


            // Shared because both renderInputSrc and renderOnceSrc subscribe. Without it, each
            // change would be tracked and written into stateSource twice.
            val billTypeSrc: Observable<ViewState> = model.billType
                    .onNextTrackWithTimeCount(billTypeAction)
                    .updateState { viewState, billType ->
                        viewState.copy(billType = billType)
                    }
                    .share()

            // Merges the initial state with every amount, rate and bill-type change. Each emission
            // is a full ViewState.
            val renderInputSrc: Observable<ViewState> = listOf(
                    stateSource.take(1),
                    amountSrc,
                    rateSrc,
                    billTypeSrc
            )
                    .let {
                        Observable.merge(it)
                    }

            // Pairs each state with the entries so renderMapper can run on looperComputation; its
            // result returns to the main thread.
            val renderSrc = Observable.combineLatest(
                    renderInputSrc,
                    timesSrc,
                    toPair())
                    .observeOn(I2GSchedulers.looperComputation)
                    .map(renderMapper)
                    .observeOn(AndroidSchedulers.mainThread())

            // The mapped state replaces stateSource wholesale, since the old state is ignored, and
            // then reaches renderTotal.
            subs += renderSrc
                    .updateState { _, viewState ->
                        viewState
                    }
                    .bind(model.renderTotal)


            // Full renders happen only for the initial state and bill-type changes. Amount and
            // rate edits reach only renderTotal, so the fields being typed in are not re-bound by
            // render.
            val renderOnceSrc = listOf(stateSource.take(1), billTypeSrc).let {
                Observable.merge(it)
            }

            subs += renderOnceSrc
                    .bind(model.render)


            // A save tap takes the latest state and cached preference, and switchMap drops a save
            // still in flight when a new tap arrives. retry resubscribes after onSaveError runs,
            // so later taps still work after a failure.
            val saveSrc =
                    model.save.withLatestFrom(stateSource, storedBillTypeSrc, toTriple())
                            .onNextTrackWithTimeCount(saveAction)
                            .doOnNext(onSaveNext(model))
                            .switchMap(documentSave)
                            .doOnNext(onSaveSuccess(model))
                            .doOnError(onSaveError(model))
                            .retry()

            // With an existing document, the screen returns a result and goes back. Otherwise it
            // opens the editor on the saved id as a new document.
            subs += saveSrc
                    .onNextTrackDocumentInputAssigned()
                    .subscribe {
                        if (existingDocumentId != null) {
                            setResult(Unit)
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                        } else {
                            Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(it, isNewDocument = true)))
                        }
                    }


            // Exit requests are tracked and then always allowed through to continueExiting.
            subs += model
                    .pageExitEvents
                    .onNextTrackWithTimeCount(pageExitAction)
                    .bind(model.continueExiting)



            // Connect runs last, after every subscriber is attached, so none misses the first
            // emission. The connections are disposed with subs.
            subs += timesSrc.connect()
            subs += storedBillTypeSrc.connect()
        }

        /**
         * Pairs each value with the latest state, applies copyLogic and pushes the result into
         * stateSource inside map. The write therefore happens once per subscriber, and values
         * emitted before any state exists are dropped.
         */
        private fun <T : Any> Observable<T>.updateState(copyLogic: (viewState: ViewState, value: T) -> ViewState): Observable<ViewState> {
            return withLatestFrom(stateSource, toPair())
                    .map {
                        it.first.let { value: T ->
                            copyLogic(it.second, value).apply {
                                stateSource.onNext(this)
                            }
                        }
                    }
        }

        /**
         * Fills one line item from one entry, and the state's rate always becomes unitPrice.
         */
        internal fun MutableDocument.MutableContent.MutableItem.populateFrom(time: Time, viewState: ViewState, includeDescription: Boolean) {
            unitPrice = viewState.rate

            // Flat rate gives quantity 1 as labor, so the line equals the rate. Per hour in bulk
            // uses each entry's own duration, so entries of 2.0 and 0.5 hours give those
            // quantities at one rate. A single entry uses the edited hours.
            if(viewState.billType == BillType.FLAT_RATE) {
                quantity = 1.0
                type = UnitType.LABOR
            } else {
                quantity = if (viewState.isBulk) time.durationInHours else viewState.quantityInFractalHour
                type = UnitType.HOURS
            }

            // With includeDescription false, the item's existing description is left as it was.
            if (!includeDescription) return

            val stringBuilder = StringBuilder()
            if(viewState.dateTimeChecked) {
                stringBuilder.append(time.formatBilledDateTime(Locales.app))
            }

            if(viewState.notesChecked) {
                val notes = time.content.notes
                // The blank-line separator is added only when both the date/time and the notes are
                // non-empty.
                if (notes.isNotEmpty() && stringBuilder.isNotEmpty()) {
                    stringBuilder.append("\n\n")
                }

                stringBuilder.append(notes)
            }

            description = stringBuilder.toString()
        }

        /**
         * Adds the time-count extra data to each tracking event produced by action.
         */
        private fun <T> Observable<T>.onNextTrackWithTimeCount(action: (input: T) -> TrackingElementAction) =
                onNextTrack(extraDataMapping = ::timeCountDataMapping, trackingActionGenerator = action)

        /**
         * Loads the saved document once and registers it as the document trackable before the
         * assignment is tracked. switchMap drops a pending load when another save arrives.
         */
        private fun Observable<Pair<String, ViewState>>.onNextTrackDocumentInputAssigned(): Observable<String> =
                switchMap { (docId, viewState) ->

                    // The saved document is the tracked object of the assignment.
                    with(documentTrackingPresenter) {
                        documentDao.get(docId).async().takeResults().take(1)
                                .map { document ->
                                    provideTrackable(document.toTrackingObject() as TrackingObject.Document)
                                    docId
                                }
                                .onNextTrack(trackingActionGenerator = documentInputAssignedAction)
                    }
                }


        companion object {
            /**
             * More than one id always means the bulk screen, whatever the type. Otherwise the type
             * decides, and a null type throws.
             */
            private fun screenNameFor(timeIds: List<String>, forType: TimeType?): ScreenName = when {
                timeIds.size > 1 -> ScreenName.BULK_BILL_TIME
                forType == TimeType.TRACKED_TIME -> ScreenName.BILL_TIME
                forType == TimeType.APPOINTMENT -> ScreenName.BILL_APPOINTMENT
                else -> throw IllegalArgumentException("Screen tracking cannot be resolved because TimeType is null")
            }
        }
    }

    /**
     * Argument keys read here must match those written by create.
     */
    class Controller(bundle: Bundle) :
            BaseDataBindingController<ViewModel, PageTimeBillToInvoiceBinding>(bundle),
            BlockupPage,
            QuotaPage {

        private val existingDocumentId: String? = args.getString("argExistingDocumentId")

        /**
         * create always stores this array, so a Bundle lacking it throws on the !!.
         */
        private val timeIds: List<String> = args.getStringArray("timeIds")!!.toList()

        private val timeType: TimeType? = args.getSerializable("argTimeType") as TimeType?

        override val associatedQuotas: List<Quota.Name> =
                if (existingDocumentId == null) {
                    listOf(Quota.Name.INVOICES)
                } else {
                    emptyList()
                }

        private val isNewDocument = existingDocumentId == null

        /**
         * Creating an invoice needs write access; editing an existing document needs only read.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Pair(Feature.Name.INVOICES, if (isNewDocument) Feature.Toggle.WRITE else Feature.Toggle.READ))

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The save title's plural form follows the number of ids, for example one entry versus
            // several.
            menuHelper.setTitle(R.id.menu_save, StringInfo(R.plurals.tracked_time_billto_menu_add_to_invoice, timeIds.size, quantity = timeIds.size))
        }

        override fun viewModel(): ViewModel =
                controllerViewModel()

        override val layoutId = R.layout.page_time_bill_to_invoice

        override val presenter =
                Presenter(
                        existingDocumentId,
                        timeIds,
                        timeType)

        override val toolbarTitle: String = ""

        override val menuResId: Int? = R.menu.generic_save

        override var shouldSkipBackstack = true


        companion object {

            /**
             * A null documentId makes the screen create a new invoice. The vararg overload
             * delegates here.
             */
            fun create(forType: TimeType?, documentId: String?, timeIds: List<String>) = Controller(Bundle()
                    .apply {
                        putString("argExistingDocumentId", documentId)
                        putStringArray("timeIds", timeIds.toTypedArray())
                        putSerializable("argTimeType", forType)
                    })

            fun create(forType: TimeType?, documentId: String?, vararg timeIds: String) = create(forType, documentId, timeIds.toList())
        }
    }

    /**
     * Gson reads and writes these constants as flat_rate and per_hour, and trackingIdentifier
     * carries the same strings for tracking.
     */
    enum class BillType(val stringRes: Int, val trackingIdentifier: String) {
        @SerializedName("flat_rate")
        FLAT_RATE(R.string.tracked_time_billto_bill_flat_rate, "flat_rate"),
        @SerializedName("per_hour")
        PER_HOUR(R.string.tracked_time_billto_bill_per_hour, "per_hour")
    }
}
