/*
 * Edits one tax used by a stored document and saves the result back into that document. The user
 * can change whether the tax is inclusive and can add, change or remove its rates. The Controller
 * rebuilds the Presenter from Bundle arguments and supplies a view model that is wired to the
 * dropdown, the add button and the save menu item. In onCreate the Presenter loads the document
 * once and seeds three BehaviorSubjects; bind then rewrites them from view events and merges them
 * into ViewState renders. Saving reads the document again, recalculates it from the edited rate
 * values, writes it back and records a tracking event.
 */
package com.evmemex.document

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageEditTaxDetailsBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * Holds the view-model contract, the state types, the Controller and the Presenter for the tax
 * editing page.
 */
object EditTaxDetails {
    /**
     * Exposes user intents as streams and takes renders through a consumer; the exit events and
     * exit confirmation used by the Presenter come from ConfirmExitViewModel.
     */
    interface ViewModel : com.evmemex.ViewModel, ConfirmExitViewModel {
        val newRateClicks: Observable<Unit>
        val taxRateUpdates: Observable<Rate>
        val taxRateDeletes: Observable<Rate>
        val inclusivityChanges: Observable<Boolean>
        val save: Observable<Unit>
        val render: Consumer<ViewState>
    }

    /**
     * uuid identifies a row while it is being edited, since updates and deletes match on it rather
     * than on id or value. Two rows with the same value therefore stay distinct, and a new row's
     * id stays null.
     */
    data class Rate(
        val id: String? = null,
        val taxId: String,
        val uuid: UUID,
        val rate: Double,
        val defaultRate: Boolean = false,
        val isDuplicateRate: Boolean = false
    )

    /**
     * hasDuplicates is true when at least one rate in taxRates carries isDuplicateRate.
     */
    data class ViewState(
        val tax: Tax,
        val inclusive: Boolean,
        val enableInclusiveToggle: Boolean,
        val taxRates: List<Rate>,
        val hasDuplicates: Boolean
    )

    /**
     * These flags are attached as extra data to the tracking event sent after a save.
     */
    data class TrackingData(
        val taxTypeChange: Boolean,
        val defaultRateChanged: Boolean,
        val otherRateChanged: Boolean
    )

    class Controller(args: Bundle) :
        BaseDataBindingController<ViewModel, PageEditTaxDetailsBinding>(args) {

        companion object {
            /**
             * Packs the three arguments under the keys the Presenter reads back; a missing
             * document id or tax id would make the !! throw when the Presenter is built.
             */
            fun create(
                documentId: String,
                documentType: DocumentType,
                taxId: String
            ) = Controller(
                Bundle().apply {
                    putString(ARG_DOCUMENT_ID, documentId)
                    putSerializable(ARG_DOCUMENT_TYPE, documentType)
                    putString(ARG_TAX_ID, taxId)
                }
            )
        }

        override val layoutId = R.layout.page_edit_tax_details

        /**
         * The Presenter is built while the Controller is constructed, so the Bundle must already
         * hold every key that create puts into it.
         */
        override val presenter: Presenter = args.run {
            Presenter(
                getString(ARG_DOCUMENT_ID)!!,
                getSerializable(ARG_DOCUMENT_TYPE) as DocumentType,
                getString(ARG_TAX_ID)!!
            )
        }

        /**
         * The save stream listens for R.id.menu_save, which comes from this menu.
         */
        override val menuResId: Int? = R.menu.generic_save

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The order of R.array.tax_dropdown matters, because index 1 is read as inclusive both
            // here and when rendering.
            dataBinding.taxInclusivityDropdown.adapter = ArrayAdapter.createFromResource(
                activity as Context,
                R.array.tax_dropdown,
                android.R.layout.simple_spinner_dropdown_item
            ).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }

        /**
         * Exit confirmation is delegated to SimpleConfirmExitViewModel; the two subjects below are
         * what the Presenter reads as rate updates and deletes.
         */
        override fun viewModel(): ViewModel = object : ViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel() {
            private val rateUpdates = PublishSubject.create<Rate>()
            private val rateDeletes = PublishSubject.create<Rate>()

            // Each read of this getter creates a fresh click observable over the add button.
            override val newRateClicks: Observable<Unit>
                get() = dataBinding.addNewTaxRate.clicks()

            override val taxRateUpdates: Observable<Rate>
                get() = rateUpdates

            override val taxRateDeletes: Observable<Rate>
                get() = rateDeletes

            // the dropdown's second entry stands for an inclusive tax
            override val inclusivityChanges: Observable<Boolean>
                get() = dataBinding.taxInclusivityDropdown.itemSelections()
                    .skipInitialValue()
                    .map { it == 1 }

            // The clicked menu item is dropped, and only the fact of a click goes on.
            override val save: Observable<Unit>
                get() = menuItemClicks(R.id.menu_save).map { Unit }

            // The inclusive flag and the toggle state go both to the data binding and straight to
            // the dropdown.
            override val render: Consumer<ViewState> = Consumer.create { t: ViewState ->
                    dataBinding.inclusive = t.inclusive
                    dataBinding.inclusiveToggleEnabled = t.enableInclusiveToggle
                    // true selects index 1 and false selects index 0, the reverse of the mapping
                    // in inclusivityChanges.
                    dataBinding.taxInclusivityDropdown.setSelection(if (t.inclusive) 1 else 0)
                    // The dropdown is disabled when the accumulation check result held in the
                    // ViewState is false.
                    dataBinding.taxInclusivityDropdown.isEnabled = t.enableInclusiveToggle
            }
        }
    }

    /**
     * Owns the editable state for one tax of one document and turns view events into renders and
     * saves.
     */
    class Presenter(
        internal val documentId: String,
        documentType: DocumentType,
        internal val taxId: String
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<Document> by SimpleTrackingPresenter(ScreenName.EDIT_TAX) {

        private val abacus: Yabacus by LazyInjector.instance()
        /**
         * The DAO is looked up from the ephemeral DAO class of the document type, and only on
         * first use.
         */
        internal val documentDao: GenericDocumentDao<Document, *> by
            LazyInjector.instanceFromType(documentType.ephemeralDaoClass)
        /**
         * Holds the working rate list; every edit emits a whole new list, and BehaviorSubject lets
         * withLatestFrom see the latest one.
         */
        private val taxRateSubject = BehaviorSubject.create<List<Rate>>()
        /**
         * Starts as the stored tax's inclusive flag and is then overwritten by each dropdown
         * choice.
         */
        private val inclusiveSubject = BehaviorSubject.create<Boolean>()
        /**
         * The stored tax paired with the accumulation check result; it is set only once, from the
         * load.
         */
        private val taxAndToggleSource = BehaviorSubject.create<Pair<Tax, Boolean>>()
        /**
         * Lives from onCreate to onDestroy, apart from the per-bind subs.
         */
        private val presenterLifeCycleSubs = CompositeDisposable()

        override fun onCreate() {
            super.onCreate()
            // If no used tax has serverId equal to taxId, filter drops the document and none of
            // the subjects is seeded. take(1) keeps only the first match, and publish lets the
            // three subscribers below share that one load.
            val presets = documentDao.get(documentId).async().takeResults()
                .doOnNext { provideTrackable(it) }
                .map { document ->
                    document.content.usedTaxes to document.content.usedTaxes.firstOrNull { it.serverId == taxId }
                }
                .filter {
                    val (_, currentTax) = it
                    currentTax != null
                }
                .flatMap {
                    val (usedTaxes, currentTax) = it
                    // The filter above has already removed the null case, so the !! does not throw
                    // here.
                    abacus.checkTaxAccumulations(usedTaxes, currentTax!!).toObservable()
                        .map { checkResult ->
                            // The second value becomes enableInclusiveToggle: it follows whether
                            // the accumulation check lets the tax be changed.
                            currentTax to checkResult
                        }
                }
                .take(1).publish()

            // The initial list holds one row for each stored rate of the tax, the default rate marked
            // as such.
            presenterLifeCycleSubs += presets
                .map { (tax, _) ->
                    tax.rates.map { rate ->
                        Rate(
                            tax.serverId, taxId, UUID.randomUUID(), rate.value, rate.defaultRate
                        )
                    }
                }
                .subscribe(taxRateSubject::onNext)

            // Emits the tax together with the check result, which later becomes
            // enableInclusiveToggle.
            presenterLifeCycleSubs += presets.map { (tax, toggle) -> tax to toggle }
                .subscribe(taxAndToggleSource::onNext)

            presenterLifeCycleSubs += presets.map { (tax) -> tax.inclusive }
                .subscribe(inclusiveSubject::onNext)

            // connect comes last so that all three subscribers are attached before the load starts
            // emitting.
            presenterLifeCycleSubs += presets.connect()
        }

        override fun onDestroy() {
            super.onDestroy()
            // Clearing also disposes the load connection if it is still running.
            presenterLifeCycleSubs.clear()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Renders are sampled on ticks from this channel. A tick comes only when the number of
            // rates or the duplicate flags change, so a change of inclusivity alone does not cause
            // a render.
            val renderChannel = PublishSubject.create<Unit>()
            // Each dropdown choice becomes the current inclusivity used by renders, tracking and
            // saving.
            subs += viewModel.inclusivityChanges.subscribeWith(inclusiveSubject.toDisposableObserver())
            // A new row gets the value 10.00, no id and no default flag, and the duplicate flags
            // are then worked out again over the whole list.
            subs += checkDuplicateRates(
                viewModel
                    .newRateClicks
                    .withLatestFrom(taxRateSubject, takeSecond())
                    .map {
                        it + listOf(Rate(
                            taxId = taxId,
                            uuid = UUID.randomUUID(),
                            rate = 10.00
                        ))
                    }
            ).subscribeWith(taxRateSubject.toDisposableObserver())

            // The row whose uuid matches is replaced; when no uuid matches, the list comes out
            // unchanged apart from the fresh duplicate flags.
            subs += checkDuplicateRates(
                viewModel
                    .taxRateUpdates
                    .withLatestFrom(taxRateSubject, toPair())
                    .map { (updateRate, rates) ->
                        rates.map {
                            if (updateRate.uuid == it.uuid) {
                                updateRate
                            } else {
                                it
                            }
                        }
                    }
            ).subscribeWith(taxRateSubject.toDisposableObserver())

            // Every row with the deleted row's uuid is removed before the duplicates are checked
            // again.
            subs += checkDuplicateRates(
                viewModel
                    .taxRateDeletes
                    .withLatestFrom(taxRateSubject, toPair())
                    .map {
                        val (rateToRemove, list) = it
                        list.filterNot { rate -> rate.uuid == rateToRemove.uuid }
                    }
            ).subscribeWith(taxRateSubject.toDisposableObserver())

            subs += taxRateSubject.map { rates -> rates.size }
                .distinctUntilChanged()
                .map { Unit }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(renderChannel.toDisposableObserver())

            // For example, changing a 5.0 row to 10.0 next to another 10.0 row turns the flags
            // from [false,false] into [true,true], which sends a tick.
            subs += taxRateSubject.map { rates -> rates.map { it.isDuplicateRate } }
                .distinctUntilChanged()
                .map { Unit }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(renderChannel.toDisposableObserver())

            // combineLatest waits until all three subjects hold a value, so nothing renders before
            // the load in onCreate has emitted.
            subs += Observables.combineLatest(
                taxAndToggleSource,
                inclusiveSubject,
                taxRateSubject
            ) { taxAndEditable, current, taxes ->
                val (tax, enable) = taxAndEditable
                ViewState(tax, current, enable, taxes, taxes.any { it.isDuplicateRate })
            }
                .sample(renderChannel)
                .bind(viewModel.render)

            // defaultRateChanged is true when a default row's value differs from the stored
            // default; for example, a stored 5.0 edited to 7.5 gives true. otherRateChanged is
            // true whenever any non-default row is present.
            val trackingData = Observable.combineLatest(
                taxAndToggleSource, taxRateSubject, inclusiveSubject, toTriple()
            )
                .map { (taxAndEditable, rates, inclusive) ->
                    val (tax, _) = taxAndEditable
                    TrackingData(
                        taxTypeChange = tax.inclusive != inclusive,
                        defaultRateChanged = rates.any { it.defaultRate && it.rate != tax.rates.firstOrNull { rate -> rate.defaultRate }?.value },
                        otherRateChanged = rates.any { !it.defaultRate }
                    )
                }

            // share gives one upstream subscription to the save clicks, which feed both the save
            // chain and the two exit-handling streams.
            val viewModelFlow = viewModel.save.share()
            // A save click is ignored until both inclusivity and the rate list hold values.
            subs += viewModelFlow
                .withLatestFrom(inclusiveSubject, taxRateSubject) { _, inclusive, rates ->
                    inclusive to rates
                }
                .switchMap {
                    val (inclusive, taxRates) = it
                    // The document is read again at save time; switchMap drops a pending read if
                    // another save click arrives.
                    documentDao.get(documentId)
                        .async()
                        .takeResults()
                        .map { document ->
                            Triple(inclusive, taxRates, document)
                        }
                }
                .switchMap {
                    val (inclusive, taxRates, document) = it
                    // Only the rate values go to the recalculation, in list order, so ids, the
                    // default flag and the duplicate flags are left out.
                    abacus.updateTaxRates(
                        document, taxId, taxRates.map { rate -> rate.rate }.toDoubleArray()
                    ).toObservable()
                        .map {
                            inclusive to it
                        }
                        .subscribeOn(Schedulers.io())
                }
                // The recalculated document is written back to the DAO with the chosen
                // inclusivity; the save is tracked once the write is done.
                .switchMap(SaveTaxDocument(this))
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(trackingData, takeSecond())
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE),
                    extraDataMapping = { data ->
                        {
                            this["tax_type_changed"] = data.taxTypeChange
                            this["default_rate_changed"] = data.defaultRateChanged
                            this["other_rate_changed"] = data.otherRateChanged
                        }
                    }
                )
                .subscribe { }

            // before saving, leaving the page is tracked as a cancel
            subs += viewModel
                .pageExitEvents
                .takeUntil(viewModelFlow)
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                )
                .bind(viewModel.continueExiting)
            // lets the user exit normally when save button was pressed
            subs += viewModel
                .pageExitEvents
                .delaySubscription(viewModelFlow)
                .bind(viewModel.continueExiting)
        }

        // flags every rate whose value appears more than once
        private fun checkDuplicateRates(source: Observable<List<Rate>>): Observable<List<Rate>> {
            // Rates are grouped by exact Double equality. For example, [5.0, 10.0, 10.0] gives the
            // key set {10.0} and the flags [false, true, true].
            return source
                .map { rates ->
                    val duplicates = rates.groupBy { it.rate }
                        .filter { entry -> entry.value.size > 1 }
                        .keys
                    rates.map { r -> r.copy(isDuplicateRate = r.rate in duplicates) }
                }
        }
    }
}

/**
 * These keys are shared by Controller.create, which writes the arguments, and the Controller's
 * Presenter setup, which reads them back.
 */
const val ARG_DOCUMENT_ID = "document_id"

const val ARG_DOCUMENT_TYPE = "document_type"

const val ARG_TAX_ID = "tax_id"
