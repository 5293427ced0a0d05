/*
 * Lets the user pick a due date or a payment term, both held as a number of days from a base date,
 * and returns that number through the presenter's result. `Controller.create` packs the options
 * into a Bundle. The Controller reads them back, builds the Presenter and a view model backed by
 * an `RxDataAdapter`. Row clicks split into listed picks and a custom pick, and the custom pick
 * opens a date or number dialog. The Presenter merges both streams, sets the result on each pick,
 * and rebuilds and renders the row list with the new selection flagged. When an invoice id is
 * given, it also loads the invoice and records tracking events.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.copyAndAddDays
import com.evmemex.daysDifferenceWith
import com.evmemex.formatLongAbbr
import com.evmemex.app.databinding.ListItemDueDatePickerBinding
import com.evmemex.app.databinding.PageDateDurationListBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.showDateDialog
import com.evmemex.uipattern.showNumberPickerDialog
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.positionalItemId
import com.evmemex.rx.RxUi

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.Date

import kotlin.Pair

/**
 * Controller for due date or term picker.
 * It uses numeric values to represent both (see [PresenterResult]).
 */
object DueDatePicker {

    /**
     * `duration` holds the days offset, and `None` stands for the "no terms" choice. `displayText`
     * is the row label, and `timeText` is the secondary text, which may be empty.
     */
    sealed class Time(val duration: Optional<Int>, val displayText: CharSequence, val timeText: CharSequence) {

        class Normal(duration: Optional<Int>, displayText: CharSequence, timeText: CharSequence) :
            Time(duration, displayText, timeText)

        /**
         * A click on a `Custom` row goes to `selectCustomDate` and opens a dialog. A click on a
         * `Normal` row goes to `selectDefaultDuration` directly.
         */
        class Custom(duration: Optional<Int>, displayText: CharSequence, timeText: CharSequence) :
            Time(duration, displayText, timeText)
    }

    /**
     * Each list item pairs a row with whether it is currently selected.
     */
    interface ViewModel :
        AdapterViewModel<Pair<Time, Boolean>, ListItemDueDatePickerBinding>, ConfirmExitViewModel {
        val termValues: Observable<List<Int>>
        val selectDefaultDuration: Observable<Optional<Int>>
        val selectCustomDate: Observable<Optional<Int>>
        val render: Consumer<List<Pair<Time, Boolean>>>
    }

    class Presenter(
        private val isDateSelection: Boolean,
        private val baseDate: Date,
        private val defaultDuration: Optional<Int>,
        val invoiceId: String?
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<Int> by ResultHandler<Int>(),
        TrackingPresenter<Document> by SimpleTrackingPresenter(
        ScreenName.INVOICE_DUE_DATE, invoiceId != null
        ) {

        private val invoiceDao: EphemeralInvoiceDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // The merged stream is shared because two chains below subscribe to it. Without
            // `share`, the custom stream upstream would be subscribed twice, and each custom click
            // would open two dialogs.
            val durationSelection = Observable.merge(
                viewModel.selectDefaultDuration,
                viewModel.selectCustomDate
            ).share()
            durationSelection
                .doOnNext { durationOption ->
                    invoiceId?.also {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NUMBER_OF_DAYS)) {
                            // The day count is added to the tracking event only when the selection
                            // holds a value.
                            durationOption.toNullable()?.let { days -> put(InputIdentifier.Button.NUMBER_OF_DAYS.trackingValue, days) }
                        }
                    }

                }
                .subscribe {
                    // Both branches set a result, and an absent duration becomes
                    // `Client.NO_TERMS`.
                    when (it) {
                        is None -> {
                            setResult(Client.NO_TERMS)
                        }
                        else -> {
                            setResult(it.toNullable() ?: Client.NO_TERMS)
                        }
                    }
                }
                .also { subs += it }

            // `startWith` renders the initial selection before any click. `switchMap` then pairs
            // each later selection with the term values.
            val pickerAdapterBindings = durationSelection
                .startWith(defaultDuration)
                .switchMap { selectedDurationOption ->
                    viewModel.termValues
                        .map { it to selectedDurationOption }
                }
                .map { (termsList, currentSelection) ->
                    constructListBindingFromTermsList(termsList, currentSelection)
                }
                .share()

            subs += pickerAdapterBindings bind viewModel.render

            // `mapNotNull` drops every emission when there is no invoice id. Otherwise each list
            // rebuild triggers one invoice load for tracking.
            pickerAdapterBindings
                .mapNotNull { invoiceId }
                .flatMap {
                    invoiceDao.get(it).async().takeResults()
                }.cast(Document::class.java)
                .subscribe { invoice ->
                    provideTrackable(invoice)
                }
                .also { subs += it }

            // Exit events are forwarded to `continueExiting`, and a back tap is tracked only for
            // invoices.
            subs += viewModel.pageExitEvents.doOnNext {
                invoiceId?.also {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                }
            } bind viewModel.continueExiting

            viewModel.bindViewHolders(subs)
        }

        /**
         * Rows come out in this order: a "no terms" row (term mode only), one row per term value,
         * then a `Custom` row last. The `Custom` row is flagged selected only when no listed row
         * matched. Example in term mode with terms [0, 7, 30]: selection 14 leaves every listed
         * row false and gives Custom true with the plural text for 14. Selection 7 flags the 7
         * row, and Custom becomes false with empty text.
         */
        fun constructListBindingFromTermsList(
            termsList: List<Int>,
            selection: Optional<Int>
        ): MutableList<Pair<Time, Boolean>> {
            val currentList = mutableListOf<Pair<Time, Boolean>>()
            // Whether the selection is one of the listed entries rather than a custom value
            var isListedSelection = false
            // In date mode there is no "no terms" row. A `None` selection then matches nothing, so
            // Custom is selected and shows the base date plus 0 days.
            if (!isDateSelection) {
                Time.Normal(
                    None,
                    StringInfo(R.string.due_date_entry_no_terms),
                    ""
                ).apply { isListedSelection = selection is None }
                    .let { currentList.add(it to (selection is None)) }
            }
            // A term counts as selected only when it equals the selection value, and a `None`
            // selection matches no term.
            termsList.forEach { itemRes ->

                (selection.toNullable()?.takeIf { itemRes == it }?.apply {
                    isListedSelection = true
                }).let { it != null }.let {
                    val date = baseDate.copyAndAddDays(itemRes)
                    Time.Normal(
                        itemRes.toOptional(),
                        if (itemRes != 0) StringInfo(R.plurals.due_date_entry, itemRes, quantity = itemRes)
                        else StringInfo(R.string.due_date_entry_same_day),
                        if (isDateSelection) date.formatLongAbbr(Locales.app)
                        else ""
                    ) to it
                }.also { currentList.add(it) }
            }

            // The `Custom` row carries the selection itself as its duration. The number dialog
            // later opens at that value, falling back to 0.
            currentList.add(
                Time.Custom(
                    selection,
                    StringInfo(
                        if (isDateSelection) R.string.due_date_entry_custom
                        else R.string.term_picker_entry_custom
                    ),
                    if (!isListedSelection)
                        if (isDateSelection)
                            baseDate.copyAndAddDays(selection.toNullable()?:0).formatLongAbbr(Locales.app)
                        else StringInfo(R.plurals.due_date_entry, selection.toNullable()?:0, quantity = selection.toNullable())
                    else ""
                ) to !isListedSelection
            )
            return currentList
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageDateDurationListBinding>(args) {

        /**
         * Items are identified by their position in the list.
         */
        private val adapter = RxDataAdapter<Pair<Time, Boolean>, ListItemDueDatePickerBinding>(
            R.layout.list_item_due_date_picker,
            positionalItemId
        )

        private val isDateSelection = args.getBoolean(ARG_IS_DATE_SELECTION)
        /**
         * `create` always stores a `Date` under this key.
         */
        private val baseDate: Date = args.getSerializable(ARG_BASE_DATE) as Date

        override val toolbarTitle: String by bindString(args.getInt(ARG_TITLE))

        override val layoutId: Int = R.layout.page_date_duration_list
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * A missing duration key becomes `None`, meaning nothing is preselected except "no terms"
         * or Custom.
         */
        override val presenter: Presenter = Presenter(
            isDateSelection,
            baseDate,
            if (args.containsKey(ARG_DURATION)) args.getInt(ARG_DURATION).toOptional() else None,
            if (args.containsKey(ARG_INVOICE_ID)) args.getString(ARG_INVOICE_ID) else null
        )

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Attaching needs the inflated binding's list, so it runs only after the view exists.
            adapter.attach(this, dataBinding.list)
        }

        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<Pair<Time, Boolean>, ListItemDueDatePickerBinding> by SimpleAdapterViewModel(adapter, {
                time = it.item.first
                selected = it.item.second
                locale = Locales.app
            }),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Sharing lets both filters below use one click subscription.
            private val durationSelection = adapter.itemClicks().share()

            // When resources are unavailable, the term list is empty.
            override val termValues: Observable<List<Int>> = resources.let {
                it?.getIntArray(R.array.days_selection_enum)?.toList().orEmpty()
            }.let { Observable.just(it) }

            override val selectDefaultDuration: Observable<Optional<Int>> =
                durationSelection.filter { it.first is Time.Normal }
                    .map { it.first.duration }

            // `switchMap` makes a new custom click replace any dialog stream still pending.
            override val selectCustomDate: Observable<Optional<Int>> = durationSelection.filter { it.first is Time.Custom }
                .switchMap { item ->
                    if (isDateSelection)
                        // The date dialog limits picks to the range from the base date to
                        // `MAX_TERM` days after it. The chosen date is then turned back into a day
                        // count.
                        activity!!.showDateDialog(
                            baseDate,
                            baseDate,
                            baseDate.copyAndAddDays(Controller.MAX_TERM)
                        ).map {
                            it.daysDifferenceWith(baseDate, false).toInt().toOptional()
                        }
                    else
                        activity!!.showNumberPickerDialog(
                            item.first.duration.toNullable() ?: 0, 0, MAX_TERM
                        ) { setTitle(R.string.client_field_payment_terms) }
                            .map { it.toOptional() }
                }

            // Each render replaces the adapter's whole data set with the rebuilt list.
            override val render: Consumer<List<Pair<Time, Boolean>>> = RxUi.ui {
                adapter.updateData(it)
            }
        }

        companion object {

            /**
             * This is the upper bound, in days, for both the date dialog and the number picker.
             */
            private var MAX_TERM = 365
            private val ARG_TITLE = "title"
            private val ARG_DURATION = "duration"
            private val ARG_BASE_DATE = "base_date"
            private val ARG_IS_DATE_SELECTION = "is_date_selection"
            private val ARG_INVOICE_ID = "invoice_id"

            /**
             * With the default duration of 0, the same-day row starts selected. Passing null omits
             * the key, so the presenter starts with `None`.
             */
            fun create(
                isDateSelection: Boolean = true,
                baseDate: Date = Date(),
                duration: Int? = 0,
                @StringRes titleRes: Int = R.string.toolbar_title_invoice_details,
                invoiceId: String? = null
            ): Controller {

                val args = Bundle()
                args.putBoolean(ARG_IS_DATE_SELECTION, isDateSelection)
                args.putSerializable(ARG_BASE_DATE, baseDate)
                // The duration key is written only for a non-null value. The Controller relies on
                // that with `containsKey` to tell a missing value apart from 0.
                duration?.also { args.putInt(ARG_DURATION, it) }
                args.putInt(ARG_TITLE, titleRes)
                invoiceId?.also {
                    args.putString(ARG_INVOICE_ID, it)
                }
                return Controller(args)
            }
        }
    }
}
