/*
 * Runs the screen that creates or edits one line item of a document. The Controller builds the
 * view and exposes its inputs as streams, and the Presenter wires those streams to the item
 * through the ephemeral document DAO. In onCreate the Presenter either takes the passed item id or
 * creates a new item at once, and bind depends on that id, so onCreate must run before bind. Field
 * edits, taxes, discount and markup are written straight to the item; tax, discount and removal
 * writes are each followed by documentDao.calculate for the document. Picking a product, expense
 * or time entry from an autocomplete list prefills the item. Leaving the page either validates an
 * existing item or asks whether to keep a new one.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet

import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.saveOrDiscard
import com.evmemex.app.databinding.ListItemDocumentItemTaxBinding
import com.evmemex.app.databinding.PageEditDocumentItemBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.plus
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.model.bindDocumentItemMutation
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.isDiscountAvailable
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.prefillFrom
import com.evmemex.di.LazyInjector
import com.evmemex.document.edit.EditDocument
import com.evmemex.document.item.AddItemAutoComplete
import com.evmemex.invoice2goplus.R
import com.evmemex.items.BillableItemsList
import com.evmemex.items.ItemType
import com.evmemex.items.ItemUnitTypeViewModel
import com.evmemex.js.JS
import com.evmemex.js.calculate
import com.evmemex.network.RxNetwork
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarClose
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.confirmExitIfDirty
import com.evmemex.validation.LimitTotal
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.RxDataAdapter
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * Groups the view state, the view contract, the presenter and the controller of the item editing
 * page.
 */
object EditDocumentItem {
    /**
     * Immutable snapshot rendered by the view. The Presenter builds it with only the item, its
     * taxes and the time feature flag, then copies in the options, settings, expense flag and
     * markup each time one of its combined inputs emits.
     */
    data class ViewState(
        val item: Document.Content.Item,
        val taxInfo: List<TaxInfo>,
        val originalUnitPrice: Long = 0,
        val showMoreOptions: Boolean = false,
        val isProductNameEnabled: Boolean = false,
        private val isExpense: Boolean = false,
        val markupData: DiscountInfo = DiscountInfo(Discount.DiscountType.NO_DISCOUNT, 0L, 0.0),
        private val hasTimeFeature: Boolean
    ) {
        /**
         * Falls back to false when the item is not attached to content or document, so
         * showDiscount stays false for a detached item.
         */
        private val discountAvailable = item.pContent?.pDocument?.isDiscountAvailable ?: false
        /**
         * Stays editable unless the item is linked to a product reference and already has a name;
         * for example a product item named "Bolt" is locked, while a product item with an empty
         * name is editable.
         */
        val isProductNameEditable = item.reference?.type != Reference.Type.PRODUCT || item.name.isNullOrEmpty()

        /**
         * Markup is offered only once more options are open and the last picked billable was an
         * expense.
         */
        val showMarkup: Boolean = showMoreOptions && isExpense
        val showDiscount: Boolean = showMoreOptions && discountAvailable
        /**
         * Picks one of eight subtitles from the item settings' parts and labor flag, whether the
         * item has taxes and whether a discount is available. For example, with parts and labor
         * on, taxes "GST, PST" and no discount, the result is the tax_parts_labor string with
         * "GST, PST" as its argument. Without settings the subtitle is empty.
         */
        val moreOptionsSubtitle: CharSequence = item.pContent?.settings?.run {
            // Tax names joined with a comma and a space; only the variants with taxes use them.
            val taxNames = taxInfo.joinToString(", ") { it.name }
            when {
                separatePartsAndLabor && taxInfo.isNotEmpty() && discountAvailable ->
                    StringInfo(
                        R.string.invoice_item_more_options_subtitle_tax_parts_labor_discount,
                        taxNames
                    )
                separatePartsAndLabor && taxInfo.isNotEmpty() && !discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_tax_parts_labor, taxNames)
                separatePartsAndLabor && taxInfo.isEmpty() && discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_parts_labor_discount)
                separatePartsAndLabor && taxInfo.isEmpty() && !discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_parts_labor)
                !separatePartsAndLabor && taxInfo.isNotEmpty() && discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_tax_days_hours_discount, taxNames)
                !separatePartsAndLabor && taxInfo.isNotEmpty() && !discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_tax_days_hours, taxNames)
                !separatePartsAndLabor && taxInfo.isEmpty() && discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_days_hours_discount)
                !separatePartsAndLabor && taxInfo.isEmpty() && !discountAvailable ->
                    StringInfo(R.string.invoice_item_more_options_subtitle_days_hours)
                else -> ""
            }
        } ?: ""
        /**
         * Only an invoice with the time feature gets the subtitle that also mentions time; every
         * other document type, or a missing time feature, gets the item and expense subtitle.
         */
        val searchSubtitle: StringInfo = when (item.pContent?.pDocument.isInvoice && hasTimeFeature) {
            true -> StringInfo(R.string.invoice_item_search_subtitle_item_expense_time)
            false -> StringInfo(R.string.invoice_item_search_subtitle_item_expense)
        }
    }

    /**
     * Contract the Presenter drives. Input streams report user edits and focus, and the Consumer
     * fields render presenter output. Tax rows, exit confirmation, page results, unit type and
     * validation come from the extended view model interfaces.
     */
    interface ViewModel : AdapterViewModel<TaxInfo, ListItemDocumentItemTaxBinding>, ConfirmExitViewModel, PageResultViewModel<List<String>>, com.evmemex.ViewModel, ItemUnitTypeViewModel, ValidationViewModel {
        /**
         * Receives a new ViewState when the view state, the more options flag, settings or the
         * expense flag changes.
         */
        val render: Consumer<ViewState>
        /**
         * Receives every stored version of the item, so totals follow each write, unlike render.
         */
        val renderTotal: Consumer<Document.Content.Item>
        val searchClicks: Observable<Unit>
        val productCodeChanges: Observable<String>
        val productCodeFocused: Observable<Unit>
        val descriptionChanges: Observable<String>
        val descriptionFocused: Observable<Unit>
        val quantityChanges: Observable<Double>
        val quantityFocused: Observable<Unit>
        val itemNameChanges: Observable<String>
        val itemNameFocused: Observable<Unit>
        /**
         * Rate amounts as Long; the Presenter treats each one as the base price before markup.
         */
        val rateAmountChanges: Observable<Long>
        val rateAmountFocused: Observable<Unit>
        /**
         * Emits a tax row and its new percent; a null percent means the tax was switched off.
         */
        val taxChanges: Observable<Pair<TaxInfo,Double?>>
        val discountChanges: Observable<DiscountInfo>
        val markupChanges: Observable<DiscountInfo>
        val productNameAutoComplete: AddItemAutoComplete.ViewModel
        val productCodeAutoComplete: AddItemAutoComplete.ViewModel
        val descriptionAutoComplete: AddItemAutoComplete.ViewModel
        val remove: Observable<Unit>
        /**
         * Receives the type of the edited adjustment (discount or markup) so the view can move
         * focus to its input; the presenter sends only types other than NO_DISCOUNT.
         */
        val focusDiscountOrMarkup: Consumer<Pair<FocusType, DiscountInfo>>
        val saveClicks: Observable<Unit>
        /**
         * Emits true on each tap of the more options control; the Presenter latches it into its
         * moreOptionsShown field.
         */
        val moreOptionsClicks: Observable<Boolean>


        /**
         * Shows a delete confirmation and emits true when the user confirms, false when they
         * cancel.
         */
        fun showDeleteItemConfirmationDialog(item: Document.Content.Item, docType: DocumentType): Observable<Boolean>

        /**
         * Tells which adjustment input, discount or markup, should take focus.
         */
        enum class FocusType {
            DISCOUNT, MARKUP
        }
    }



    /**
     * Takes the document id and type, the id of an existing item (null to create one) and an
     * optional text that prefills a new item. Page results and tracking are delegated to
     * ResultHandler and a SimpleTrackingPresenter for the item edit screen.
     */
    class Presenter(private val documentId: String,
                    private val docType: DocumentType,
                    private val passedItemId: String?,
                    private val description: String?)
        : com.evmemex.Presenter<ViewModel>,
        PresenterResult<Set<String>> by ResultHandler<Set<String>>(),
        TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(ScreenName.ITEM_EDIT) {

        /**
         * Set in onCreate, either to the passed id or to the id of the newly created item, and
         * read by every write in bind.
         */
        internal lateinit var itemId: String
        /**
         * Remembers that more options were opened, so a later bind starts with them shown.
         */
        private var moreOptionsShown = false
        /**
         * Base unit price before markup. Set from the item when a view state is built and from
         * each rate change; the stored unit price is derived from it plus the current markup.
         */
        private var originalUnitPrice: Long = 0L

        /**
         * Tracks the delete confirmation dialog under the document editing screen name for this
         * document type, separate from the page's own tracking.
         */
        private val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(
            EditDocument.getScreenName(docType),
            false
        )

        /**
         * The DAO class depends on the document type, so it is resolved from
         * docType.ephemeralDaoClass on first use.
         */
        internal val documentDao: EphemeralGenericDocumentDao<Document, MutableDocument>
            by LazyInjector.instanceFromType(docType.ephemeralDaoClass)
        internal val productDao: ProductDao by LazyInjector.instance()
        private val expenseDao: ExpenseDao by LazyInjector.instance()
        private val timeDao: TimeDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao by LazyInjector.instance()
        internal val featureDao: FeatureDao by LazyInjector.instance()
        internal val jobManager: JobManager by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()


        /**
         * Starts true and is set to false whenever the item is filled from a billable or a search
         * result arrives.
         */
        internal var saveToProduct = true
        /**
         * A markup of no type and zero amount or percent, used as the reset value whenever the
         * item gets a new billable.
         */
        private val initialMarkup = DiscountInfo(Discount.DiscountType.NO_DISCOUNT, 0L, 0.0)
        /**
         * Markup currently applied over originalUnitPrice; changed by markup input and reset by
         * autocomplete picks and search results.
         */
        private var markupInfo: DiscountInfo = initialMarkup
        /**
         * Attachments that travel with the item; returned as the page result when the user saves.
         */
        internal var attachmentIds: Set<String> = emptySet()
        /**
         * Tracks autocomplete list taps, searches and selections under the item edit screen name.
         */
        private val autoListTracker = SimpleTrackingPresenter<TrackingObject.AutoList>(ScreenName.ITEM_EDIT, false)
        /**
         * Tracks the save or discard dialog shown when a new item is left.
         */
        private val confirmExitTracker = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.ITEM_EDIT, false)

        override fun onCreate() {
            super.onCreate()
            // Without a passed item id a new item is created right away, so its id can be bound to the inputs
            if (passedItemId == null) {
                // The lambda prefills only when a description text was passed and is not blank.
                // Settings are read synchronously here to decide the target field: with product
                // names enabled the text becomes the item name, otherwise its description.
                val creation = documentDao.createItem(documentId) {
                    if (!this@Presenter.description.isNullOrBlank()) {
                        if (settingsDao.getSettings().sync().result.content.companySettings.productNameEnabled) {
                            name = this@Presenter.description
                        } else {
                            // Non-null is already guaranteed by the isNullOrBlank check above.
                            description = this@Presenter.description!!
                        }
                    }
                }
                // The write runs in the background, but createdId is read right away, so the id is
                // known before the item is stored.
                creation.asyncSubscribe()
                itemId = creation.createdId
            } else {
                // An existing item is edited in place; nothing is created.
                itemId = passedItemId
            }
        }

        /**
         * Wires all view streams for one binding, adding every subscription to subs. The published
         * and replayed streams are connected only at the end, after all their subscribers are
         * attached.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Taps on each autocomplete field, used only to set the autolist tracking object.
            val _code: Observable<Unit> = viewModel.productCodeAutoComplete.clicks
            val _name: Observable<Unit> = viewModel.productNameAutoComplete.clicks
            val _description: Observable<Unit> = viewModel.descriptionAutoComplete.clicks
            // Each display of an autocomplete list with its search text and result count, used for
            // search tracking.
            val codeDisplayed: Observable<Pair<String, Int>> = viewModel.productCodeAutoComplete.autoListDisplayed
            val nameDisplayed: Observable<Pair<String, Int>> = viewModel.productNameAutoComplete.autoListDisplayed
            val descDisplayed: Observable<Pair<String, Int>> = viewModel.descriptionAutoComplete.autoListDisplayed
            // Shared because each pick feeds both the fill logic and the position tracking, and
            // the suggestions must not be subscribed twice.
            val code: Observable<Pair<Int, AddItemAutoComplete.SuggestedItem>> = viewModel.productCodeAutoComplete.itemClicks.share()
            val name: Observable<Pair<Int, AddItemAutoComplete.SuggestedItem>> = viewModel.productNameAutoComplete.itemClicks.share()
            val description: Observable<Pair<Int, AddItemAutoComplete.SuggestedItem>> = viewModel.descriptionAutoComplete.itemClicks.share()

            // An item picked from any autocomplete list fills in the document item
            val merged: ConnectableObservable<AddItemAutoComplete.SuggestedItem> = Observable.merge(code, name, description)
                .flatMap { (_, item) -> fillFromBillable(item.id, item.type).onCompleteEmit(item) }
                .doOnNext {
                    // A new billable brings its own price, so the markup of the previous one no
                    // longer applies and validation errors are cleared.
                    markupInfo = initialMarkup
                    viewModel.resetValidation()
                }
                .publish()

            // Bind results from search flow

            val bindSearchFlow: ConnectableObservable<Pair<String, Billable.Type>> =
                viewModel.pageResults.filterSuccess<BillableItemsList.SelectedItems>(Controller.REQ_SEARCH).filterSome()
                    .filter { selectedItem -> selectedItem.ids.isNotEmpty() }
                    .map { selectedItem ->
                        attachmentIds = selectedItem.attachments
                        // Only the first id is used; results with several ids are skipped by the
                        // Controller's shouldSkipPageResults. Its billable type is read by
                        // isCurrentlyExpense.
                        selectedItem.ids.first() to selectedItem.type
                    }
                    .doOnNext {
                        // Same reset as an autocomplete pick: the item no longer goes to products
                        // and the markup starts over.
                        saveToProduct = false
                        markupInfo = initialMarkup
                    }
                    .publish()

            // Bind presenter outputs to view

            subs += documentDao.get(documentId).async().takeSingleResult().subscribe(::provideTrackable)
            // Shared by the view state and autocomplete settings reads so one settings query
            // serves all subscribers.
            val settings = settingsDao.getSettings().async().takeResults().share()
            // Replays the latest stored item, so late subscribers such as the view state, exit and
            // remove flows get it at once.
            val documentItem: ConnectableObservable<Document.Content.Item> = documentDao.getItem(itemId).async().takeResults()
                .replay(1)

            // The item is read again each time it gets filled from an autocomplete suggestion
            val viewState = documentItem.take(1)
                .repeatWhen { merged }
                .switchMap { item ->
                    originalUnitPrice = item.unitPrice
                    featureDao.hasTimeFeature().map { hasTimeFeature ->
                        ViewState(item, item.taxInfo, hasTimeFeature = hasTimeFeature)
                    }
                }

            // Tells whether the last picked source was an expense; whichever of autocomplete or
            // search emitted last wins, starting from false.
            val isCurrentlyExpense = Observable.merge(
                merged.map { item -> item.type == Billable.Type.EXPENSE },
                bindSearchFlow.map { pair -> pair.second == Billable.Type.EXPENSE }
            ).startWith(false)

            // Starts from the remembered flag so a rebind restores the opened state.
            val showMoreOptions = viewModel.moreOptionsClicks
                .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.MORE_OPTIONS) }
                .doOnNext {
                    moreOptionsShown = true
                }
                .startWith(moreOptionsShown)

            // combineLatest renders nothing until all four inputs have emitted once. markupInfo is
            // read when another input emits, not streamed.
            subs += Observables.combineLatest(
                viewState,
                showMoreOptions,
                settings,
                isCurrentlyExpense
            ) { vs, showMore, companySettings, isExpense ->
                vs.copy(
                    originalUnitPrice = originalUnitPrice,
                    showMoreOptions = showMore,
                    isProductNameEnabled = companySettings.content.companySettings.productNameEnabled,
                    isExpense = isExpense,
                    markupData = markupInfo
                )
            }
                .bind(viewModel.render)

            // Bound to every item update so totals shown by the view follow each write.
            subs += documentItem.bind(viewModel.renderTotal)

            // Presenter outputs to documentDao
            val removeMarkup2 = viewModel.markupChanges
                .doOnNext { markupInfo = it }
                .publish()

            // Published so the tracking flow and the discount write share a single subscription to
            // the input.
            val removeDiscount = viewModel.discountChanges.publish()

            // Last seen discount and markup, local to this bind, used to track only changes of
            // type.
            var cachedDiscountInfo: DiscountInfo? = null
            var cachedMarkup: DiscountInfo? = null

            val activeDiscountObservable = Observable.merge(removeMarkup2.map {
                Pair(ViewModel.FocusType.MARKUP, it)
            }, removeDiscount.map {
                Pair(ViewModel.FocusType.DISCOUNT, it)
            })

            // A button is tracked only when the type differs from the cached one; the first edit
            // always counts since the cache is null. For example, AMOUNT 5, then AMOUNT 7, then
            // PERCENTAGE tracks DISCOUNT_AMOUNT once and DISCOUNT_PERCENTAGE once.
            val activeDiscountStateTracking = activeDiscountObservable.doOnNext {
                //avoid sending duplicate action
                val discountOrMarkupTrackingButton = when(it.first){
                    ViewModel.FocusType.DISCOUNT -> {
                        cachedDiscountInfo?.type != it.second.type
                    }
                    ViewModel.FocusType.MARKUP -> {
                        cachedMarkup?.type != it.second.type
                    }
                }
                if (discountOrMarkupTrackingButton) {
                    val button = when (Pair(it.first, it.second.type)) {
                        Pair(ViewModel.FocusType.DISCOUNT, Discount.DiscountType.AMOUNT) -> InputIdentifier.Button.DISCOUNT_AMOUNT
                        Pair(ViewModel.FocusType.DISCOUNT, Discount.DiscountType.PERCENTAGE) -> InputIdentifier.Button.DISCOUNT_PERCENTAGE
                        Pair(ViewModel.FocusType.DISCOUNT, Discount.DiscountType.NO_DISCOUNT) -> InputIdentifier.Button.DISCOUNT_NONE
                        Pair(ViewModel.FocusType.MARKUP, Discount.DiscountType.AMOUNT) -> InputIdentifier.Button.MARKUP_AMOUNT
                        Pair(ViewModel.FocusType.MARKUP, Discount.DiscountType.PERCENTAGE) -> InputIdentifier.Button.MARKUP_PERCENTAGE
                        Pair(ViewModel.FocusType.MARKUP, Discount.DiscountType.NO_DISCOUNT) -> InputIdentifier.Button.MARKUP_NONE
                        else -> null
                    }
                    if (button != null) {
                        trackAction(
                            TrackingAction.ButtonTapped(button)
                        )
                    }
                }
                // The cache is updated after tracking, so the comparison above uses the previous
                // type.
                when(it.first){
                    ViewModel.FocusType.DISCOUNT -> cachedDiscountInfo = it.second
                    ViewModel.FocusType.MARKUP -> cachedMarkup = it.second
                }

            }
            // Only an adjustment with a type asks for focus; switching to NO_DISCOUNT leaves focus
            // where it is.
            val discountOrMarkupObservable = activeDiscountStateTracking.filter{
                it.second.type != Discount.DiscountType.NO_DISCOUNT
            }


            subs += discountOrMarkupObservable.bind(viewModel.focusDiscountOrMarkup)

            // Opens the billable list for this document and item; its result comes back under
            // REQ_SEARCH and is read by bindSearchFlow.
            subs += viewModel.searchClicks.doOnNext{
                viewModel.resetValidation()
            }.onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH) }
                .subscribe {
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            BillableItemsList.Controller.create(
                                documentId,
                                docType,
                                10,
                                itemId
                            ),
                            Controller.REQ_SEARCH
                        )
                    )
                }

            // Each text edit is written to the stored item field by bindDocumentItemMutation.
            subs += viewModel.productCodeChanges.bindDocumentItemMutation(documentDao, itemId) { item, productCode ->
                item.productCode = productCode
            }
            subs += viewModel.itemNameChanges.bindDocumentItemMutation(documentDao, itemId) { item, itemName ->
                item.name = itemName
            }
            subs += viewModel.descriptionChanges.bindDocumentItemMutation(documentDao, itemId) { item, text ->
                item.description = text
            }
            subs += viewModel.quantityChanges.bindDocumentItemMutation(documentDao, itemId) { item, quantity ->
                item.quantity = quantity
            }
            // Recomputes the stored unit price whenever the rate or the markup changes. A rate
            // edit first becomes the new base price. For example, a base of 1500 with NO_DISCOUNT
            // stores 1500; with PERCENTAGE or AMOUNT the base and markup go through the matching
            // JS.Yakka call. switchMap drops a computation still pending when a newer edit
            // arrives.
            subs += Observable.merge(
                viewModel.rateAmountChanges.doOnNext{
                    originalUnitPrice = it
            },
                removeMarkup2
            ).switchMap {
                // Both values are read from fields at the time of the event, so they reflect the
                // edit that triggered this pass.
                val newDiscountInfo = markupInfo
                val unitPrice = originalUnitPrice
                // unit price with the current markup applied
                return@switchMap when (newDiscountInfo.type) {
                    Discount.DiscountType.PERCENTAGE -> {
                        val percent = JS.Yakka.percentageWithRounding(unitPrice, newDiscountInfo.percent)
                        percent.toObservable()
                    }
                    Discount.DiscountType.AMOUNT -> {
                        val withRounding = JS.Yakka.addWithRounding(unitPrice, newDiscountInfo.amount)
                        withRounding.toObservable()
                    }
                    Discount.DiscountType.NO_DISCOUNT -> {
                        Observable.just(unitPrice)
                    }
                }
            }.bindDocumentItemMutation(documentDao, itemId) { item, unitPrice ->
                item.unitPrice = unitPrice
            }

            // Writes one tax edit, then recalculates the document in the same background job.
            subs += viewModel.taxChanges.subscribe {  (taxInfo, percent) ->

                val button: InputIdentifier.Button
                // A withholding tax is stored on the item's withholdingTax field, a null percent
                // clearing it. Other taxes are removed by server id when switched off or added or
                // updated with the new percent.
                val removeTax = if (taxInfo.isWithholding) {
                    button = InputIdentifier.Button.WITHHOLDING_TAX
                    documentDao.mutateItem(itemId) { withholdingTax = percent }
                } else {
                    button = InputIdentifier.Button.TAX
                    if (percent == null) {
                        documentDao.removeItemTax(itemId, taxInfo.serverId)
                    } else {
                        documentDao.addOrMutateItemTax(itemId, taxInfo.serverId, percent)
                    }
                }
                removeTax.combineWith(documentDao.calculate(documentId)).asyncSubscribe()

                trackAction(
                    TrackingAction.ButtonTapped(button)
                )

            }

            // Taps on the parts and labor control are tracked; the chosen type is tracked below.
            subs += viewModel.partsLaborTapped.subscribe {
                trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.PARTS_LABOR)
                )
            }

            subs += viewModel.partsLabor.subscribe {
                // Any type other than PARTS is tracked as labor.
                val button = if(it == ItemType.PARTS) {
                    InputIdentifier.Button.PARTS
                } else {
                    InputIdentifier.Button.LABOR
                }
                trackAction(
                    TrackingAction.ButtonTapped(button)
                )
            }

            subs += viewModel.unitTypeTapped.subscribe {
                trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.UNIT_TYPE)
                )
            }

            // Hours, days and labor unit types are tracked before the unit type is written to the
            // item; other types are written untracked.
            subs += viewModel.unitType.doOnNext {
                when(it) {
                    UnitType.HOURS ->
                        trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.HOURS)
                        )
                    UnitType.DAYS ->
                        trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.DAYS)
                        )
                    UnitType.LABOR ->
                        trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.NONE)
                        )
                    else -> {
                        // other unit types aren't tracked
                    }
                }
            }.bindDocumentItemMutation(
                documentDao,
                itemId
            ) { item, unitType ->
                item.unitType = unitType
            }

            // Every discount edit, including a switch to NO_DISCOUNT, is passed to addItemDiscount
            // and followed by a document recalculation.
            subs += removeDiscount.subscribe { discountInfo ->
                documentDao.addItemDiscount(
                    itemId,
                    discountInfo.type,
                    discountInfo.percent,
                    discountInfo.amount
                ).combineWith(documentDao.calculate(documentId)).asyncSubscribe()
            }

            // Handle exit of page.
            // An existing item exits once its inputs are valid; a new item asks to save or discard when dirty.
            val exitEvents = viewModel.pageExitEvents.share()

            // Editing an existing item: leaving is allowed only when validateInputs returns true;
            // otherwise the event is dropped and the page stays.
            subs += exitEvents
                .filter { passedItemId != null }
                .map {
                    viewModel.validateInputs()
                }
                .filterTrue()
                .map { Unit }
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .bind(viewModel.continueExiting)

            // New item: each exit attempt takes the latest stored item, which must be a
            // DirtyEntity for the cast to succeed. The dialog presentation is tracked only when
            // the item has changes.
            val dirtyEntityFakeObservable = exitEvents
                .filter { passedItemId == null }
                .takeLatestFrom(documentItem)
                .cast(DirtyEntity::class.java)
                .doOnNext {
                    if (it.isDirty()) {
                        confirmExitTracker.trackAction(
                            TrackingAction.Presented()
                        )
                    }
                }

            // Asks whether to save or discard a dirty new item and tracks the choice as SAVE or
            // DISCARD.
            val dirtyEntityState = dirtyEntityFakeObservable.confirmExitIfDirty(
                viewModel,
                StringInfo(R.string.confirm_save_discard_message),
                StringInfo(R.string.confirm_save_discard_positive),
                StringInfo(R.string.confirm_save_discard_negative)
            ).trackDialogActions(
                confirmExitTracker,
                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ITEM_SAVE_DISCARD)
            ) { save ->
                TrackingAction.ButtonTapped(
                    if (save) InputIdentifier.Button.SAVE else InputIdentifier.Button.DISCARD
                )
            }.share()

            // Choosing save leaves only when the inputs are valid.
            val saveExit = dirtyEntityState
                .filterTrue()
                .map {
                    viewModel.validateInputs()
                }
                .filterTrue()
                .map { Unit }

            // Save comes from the menu or from the exit dialog; anything but a save choice
            // discards.
            subs += viewModel.saveOrDiscard(
                Observable.merge(viewModel.saveClicks, saveExit),
                dirtyEntityState.filterNotTrue(),
                {
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE)
                    )
                    // Setting the result marks the item as kept, which also stops a later discard
                    // from removing it.
                    result = attachmentIds
                    Observable.just(true)
                },
                {
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)
                    )
                    // nothing was saved, so the newly created item is removed again
                    if (result == null) {
                        (documentDao.removeItem(documentId, itemId) + documentDao.calculate(documentId)).asyncSubscribe()
                    }
                    Observable.just(true)
                }
            )

            // Handle customer item autolists.
            // This requires code & name & description results to be loaded separately, then merged.
            val productCodeObs = viewModel.productCodeFocused.share()
            val productNameObs = viewModel.itemNameFocused.share()
            val descriptionObs = viewModel.descriptionFocused.share()

            // Pairs the product code flag with the product name flag; the suggestion helpers and
            // loaders below read both.
            val prodNameEnabledObs = settingsDao.getSettings().async(I2GSchedulers.looperComputation)
                .takeResults()
                .map { settings ->
                    settings.content.companySettings.showProductCode to settings.content.companySettings.productNameEnabled
                }.share()

            //trigger on productCode OR productName OR description focus
            val triggers: Observable<Unit> = Observable.merge(productCodeObs, productNameObs, descriptionObs).take(1).share()

            // Products, expenses and time load only after the first focus of code, name or
            // description, because triggers takes one event. Products are queried with the product
            // code flag and replayed to the code, name and description lists.
            val productResultsObs = triggers.withLatestFromWaitingFirst(prodNameEnabledObs, takeSecond())
                .switchMap { (showProductCode, _) ->
                    productDao.all(showProductCode = showProductCode)
                        .async(I2GSchedulers.looperComputation)
                        .takeResults()
                }.replay(1)

            // Expense suggestions use both settings flags, replayed for the name and description
            // lists.
            val expensesObs = triggers.withLatestFromWaitingFirst(prodNameEnabledObs, takeSecond())
                .switchMap { showProductCodeAndproductNameEnabled ->
                    expenseDao.all()
                        .async(I2GSchedulers.looperComputation)
                        .takeResults()
                        .map { expenses ->
                            AddItemAutoComplete.Helper.expenseItems(expenses, showProductCodeAndproductNameEnabled)
                        }
                }.replay(1)

            // Time suggestions come from tracked time and appointments for this document.
            val timeObservable = triggers.withLatestFromWaitingFirst(prodNameEnabledObs, takeSecond())
                .switchMap {
                    AddItemAutoComplete.Helper.trackedTimeAndAppointments(
                        documentDao,
                        it,
                        timeDao,
                        documentId,
                        I2GSchedulers.looperComputation
                    )
                }.replay(1)

            // The product code list holds products only.
            subs += AddItemAutoComplete.Helper.codeItems(productResultsObs, prodNameEnabledObs)
                .bind(viewModel.productCodeAutoComplete.updateItem)

            // Name suggestions join products, expenses and time, in that order; nothing appears
            // until all three sources have emitted.
            subs += Observables.combineLatest(
                AddItemAutoComplete.Helper.nameItems(productResultsObs, prodNameEnabledObs),
                expensesObs,
                timeObservable
            ) { names, expenses, times -> names + expenses + times }
                .bind(viewModel.productNameAutoComplete.updateItem)

            subs += Observables.combineLatest(
                AddItemAutoComplete.Helper.descriptionItems(productResultsObs, prodNameEnabledObs),
                expensesObs,
                timeObservable
            ) { descriptions, expenses, times -> descriptions + expenses + times }
                .bind(viewModel.descriptionAutoComplete.updateItem)

            // Sets which autocomplete list is tracked, named after the field that was tapped.
            subs += Observable.mergeArray(
                _code.map { TrackingObject.AutoList("product_code", docType) },
                _name.map { TrackingObject.AutoList("item_name", docType) },
                _description.map { TrackingObject.AutoList("description", docType) }
            ).subscribe(autoListTracker::provideTrackable)

            // Each list display is tracked as a search with its text, count and latest network
            // info; displays before the first connectivity event are dropped by withLatestFrom.
            subs += Observable.mergeArray(codeDisplayed, nameDisplayed, descDisplayed)
                .withLatestFrom(rxNetwork.connectivityChanges(), pair2Triple())
                .subscribe { (search, count, networkInfo) ->
                    autoListTracker.trackAction(
                        TrackingAction.Searched(search, true, count),
                        extraDataMapping = { extraMap ->
                            extraMap["network_info"] = networkInfo
                        }
                    )
                }

            // Tracks the delete tap, takes the latest item and asks for confirmation; only a
            // confirmed dialog passes the item on. switchMap disposes a pending dialog, which
            // dismisses it.
            val tappedRemove = viewModel.remove
                .onNextTrack(this) { TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) }
                .withLatestFrom(documentItem, takeSecond())
                .switchMap { item ->
                    viewModel
                        .showDeleteItemConfirmationDialog(item, docType)
                        .trackDialogActions(
                            dialogTrackingPresenter,
                            TrackingObject.Dialog(
                                InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION
                            )
                        ) { confirmed ->
                            TrackingAction.ButtonTapped(
                                if (confirmed) InputIdentifier.Button.DELETE else InputIdentifier.Button.CANCEL
                            )
                        }
                        .filterTrue()
                        .map { item }
                }

            // Removes the confirmed item and recalculates the document, emitting once the work
            // completes so the delete is tracked and the page exits.
            val tappedRemove2 = tappedRemove
                    .switchMap {
                        documentDao.removeItem(documentId, it._id)
                            .combineWith(documentDao.calculate(documentId)).async()
                            .onCompleteEmitUnit()
                    }
                    .doOnNext {
                        trackAction(
                            TrackingAction.Deleted()
                        )
                    }

            subs += tappedRemove2.bind(viewModel.continueExiting)

            // Each autocomplete pick is tracked with its position in the list.
            subs += Observable.mergeArray(
                code,
                name,
                description
            ).subscribe { (position, _) ->
                autoListTracker.trackAction(
                    TrackingAction.Tapped(),
                    extraDataMapping = { extraMap ->
                        extraMap["position"] = position
                    }
                )
            }

            // Uses the shared focus stream, which also starts autocomplete loading.
            subs += productCodeObs.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PRODUCT_CODE))
            }

            subs += productNameObs.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ITEM_NAME))
            }

            subs += descriptionObs.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DESCRIPTION))
            }

            subs += viewModel.quantityFocused.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.QUANTITY))
            }

            subs += viewModel.rateAmountFocused.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.RATE))
            }

            // Connects every published and replayed stream last, so no subscriber above misses the
            // first emission; disposing subs disconnects them.
            subs += CompositeDisposable(documentItem.connect(),
                bindSearchFlow.connect(),
                merged.connect(),
                productResultsObs.connect(),
                expensesObs.connect(),
                timeObservable.connect(),
                removeDiscount.connect(),
                removeMarkup2.connect()
                )

            subs += viewModel.connectResults()

            viewModel.bindViewHolders(subs)
        }

        // Handle item selection via search or product/expense/time tracking

        private fun fillFromBillable(billableId: String, billableType: Billable.Type): Completable {
            saveToProduct = false
            return documentDao.mutateItem(itemId) {
                // The billable is read synchronously inside the mutation, so the item is filled in
                // a single write.
                val (billable, reference) = getBillableSync(billableId, billableType)

                // The reference is set even when the billable is missing, which leaves the item's
                // other fields as they were.
                this.reference = reference
                if(billable != null) {
                    prefillFrom(billable, docType)
                    // Only an expense brings its file, and only while the document has fewer
                    // attachments than the limit; in every other case the attachment set is
                    // emptied.
                    attachmentIds = if (billable is Expense && (pContent?.attachments?.size ?: 0) < LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue) {
                        billable.file?.let { setOf(it._id) } ?: emptySet()
                    } else {
                        emptySet()
                    }
                }

            }.async()


        }

        /**
         * Blocking read of a billable and its reference from the DAO for its type; either may be
         * null.
         */
        private fun getBillableSync(
            billableId: String,
            billableType: Billable.Type
        ): Pair<Billable?, Reference?> {
            return when (billableType) {
                Billable.Type.PRODUCT -> {
                    productDao.get(billableId).sync().result to productDao.getReferenceFor(billableId).sync().result
                }
                Billable.Type.EXPENSE -> {
                    expenseDao.get(billableId).sync().result to expenseDao.getReferenceFor(billableId).sync().result
                }
                Billable.Type.TIME -> {
                    timeDao.get(billableId).sync().result to timeDao.getReferenceFor(billableId).sync().result
                }
            }
        }
    }

    /**
     * Hosts the item editing page, reading its ids from the bundle and building the view model
     * from data binding.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageEditDocumentItemBinding>(bundle) {
        private val itemId: String? = args.getString(ARGS_ITEM_ID)
        /**
         * A passed item id means an existing item is being edited; this picks the menu, title and
         * toolbar icon.
         */
        private val isEditing: Boolean = itemId != null

        /**
         * Tax rows are matched by server id, so a row with the same id is updated rather than
         * replaced.
         */
        internal val taxAdapter = RxDataAdapter<TaxInfo, ListItemDocumentItemTaxBinding>(R.layout.list_item_document_item_tax) { first: TaxInfo, second: TaxInfo ->
            first.serverId == second.serverId
        }
        private val taxUpdateFunc = { binding: ListItemDocumentItemTaxBinding, adapterItem: AdapterItem<TaxInfo, out ListItemDocumentItemTaxBinding> ->
            binding.taxInfo = adapterItem.item
        }

        private val defaultMargin by bindDimenPixelSize(R.dimen.default_margin)
        private val defaultMarginHalf by bindDimenPixelSize(R.dimen.default_margin_half)
        override val themeId = R.style.Theme_Rebar
        override val layoutId = R.layout.page_edit_document_item

        /**
         * An existing item can be removed from the menu; a new one gets a save action instead.
         */
        override val menuResId: Int? = when {
            isEditing -> R.menu.generic_remove
            else -> R.menu.generic_save
        }

        override val toolbarTitle: String by bindString(when {
            isEditing -> R.string.toolbar_title_edit_item
            else -> R.string.toolbar_title_new_item
        })

        override val presenter: Presenter

        /**
         * The presenter is built from the same arguments that create stored in the bundle.
         */
        init {
            val documentId = args.getString(ARGS_DOCUMENT_ID)
            val docType = args.getSerializable(ARGS_DOCUMENT_TYPE) as DocumentType
            val prefillFromProdDesc = args.getString(ARGS_FILTER_TO_DESC, null)
            presenter = Presenter(documentId, docType, itemId, prefillFromProdDesc)
        }

        /**
         * Positions the rate input below the description. When shown, it sits between the quantity
         * input and the right edge; otherwise it runs from the left edge to the half screen
         * guideline.
         */
        fun setRateAmountConstraint(show: Boolean) {
            val constraintSet = ConstraintSet()
            // Cloning keeps every other constraint of the wrapper; only the rate input's
            // connections change.
            constraintSet.clone(dataBinding.contentWrapper)
            if (show) {
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.START, R.id.input_quantity, ConstraintSet.END, defaultMargin)
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.TOP, R.id.input_description, ConstraintSet.BOTTOM, defaultMargin)
            }  else {
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.END, R.id.half_screen_vertical_guideline, ConstraintSet.START, defaultMarginHalf)
                constraintSet.connect(R.id.input_rate_amount, ConstraintSet.TOP, R.id.input_description, ConstraintSet.BOTTOM, defaultMargin)
            }

            constraintSet.applyTo(dataBinding.contentWrapper)
        }


        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            if (isEditing) {
                enableToolbarBack(toolbar)
            } else {
                enableToolbarClose(toolbar)
            }
        }

        /**
         * Sets the company currency, places the rate input beside quantity and attaches the tax
         * adapter to its list.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.currencyCode = Locales.companyCurrency

            setRateAmountConstraint(true)

            taxAdapter.attach(this, dataBinding.inputTaxes)
        }

        /**
         * Search results with more than one selected id are skipped, so the presenter only handles
         * a single selection.
         */
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean =
                if (result.requestCode == REQ_SEARCH && result.data != null) {
                    (result.data as BillableItemsList.SelectedItems).ids.count() > 1
                } else {
                    super.shouldSkipPageResults(result)
                }

        /**
         * The view model delegates tax row handling to taxAdapter and implements the rest against
         * the binding.
         */
        override fun viewModel(): ViewModel = object : ViewModel, AdapterViewModel<TaxInfo, ListItemDocumentItemTaxBinding> by taxAdapter {
            // Renders the state and pushes its tax list into the adapter.
            override val render: Consumer<ViewState> = Consumer { viewState ->
                dataBinding.viewState = viewState
                taxAdapter.items.onNext(viewState.taxInfo)
            }

            override val renderTotal: Consumer<Document.Content.Item> = Consumer { item ->
                dataBinding.item = item
            }

            override val searchClicks: Observable<Unit> = dataBinding.inputItemSearchButton.clicks()
            // Text streams skip the initial value, so only user edits are written back to the
            // item.
            override val productCodeChanges: Observable<String> =
                dataBinding.inputProductCode.textChanges().skipInitialValue().map { it.toString() }
            // Only gaining focus emits; losing focus is ignored.
            override val productCodeFocused: Observable<Unit> =
                dataBinding.inputProductCode.focusChanges().filter { it }.map { Unit }
            override val descriptionChanges: Observable<String> =
                dataBinding.inputDescription.textChanges().skipInitialValue().map { it.toString() }
            override val descriptionFocused: Observable<Unit> =
                dataBinding.inputDescription.focusChanges().filter { it }.map { Unit }
            // Text that is not a number counts as 0.0; for example "abc" or an empty field stores
            // a quantity of 0.0.
            override val quantityChanges: Observable<Double> =
                dataBinding.inputQuantity.textChanges().skipInitialValue().map { it.toString().toDoubleOrNull() ?: 0.0 }
            override val quantityFocused: Observable<Unit> =
                dataBinding.inputQuantity.focusChanges().filter { it }.map { Unit }
            override val itemNameChanges: Observable<String> =
                dataBinding.inputItemName.textChanges().skipInitialValue().map { it.toString() }
            override val itemNameFocused: Observable<Unit> =
                dataBinding.inputItemName.focusChanges().filter { it }.map { Unit }
            override val rateAmountChanges: Observable<Long> = dataBinding.inputRateAmount.amountChanges()
            override val rateAmountFocused: Observable<Unit> =
                dataBinding.inputRateAmount.focusChanges().filter { it }.map { Unit }
            override val taxChanges: Observable<Pair<TaxInfo,Double?>> = taxAdapter.itemChanges()

            override val unitType: Observable<UnitType> = dataBinding.daysHoursSelector.unitTypeChanges()
            override val unitTypeTapped: Observable<Unit> = dataBinding.daysHoursSelector.clicks()
            override val partsLabor: Observable<ItemType> = dataBinding.partsLabor.itemTypeChanges()
            override val partsLaborTapped: Observable<Unit> = dataBinding.partsLabor.clicks()

            override val productNameAutoComplete = AddItemAutoComplete.Adapter(this@Controller, dataBinding.inputItemName, dataBinding.inputItemNameDropdown)
            override val productCodeAutoComplete = AddItemAutoComplete.Adapter(this@Controller, dataBinding.inputProductCode, dataBinding.inputProductCodeDropdown)
            override val descriptionAutoComplete = AddItemAutoComplete.Adapter(this@Controller, dataBinding.inputDescription, dataBinding.inputDescriptionDropdown)
            // Remove and save share the menu click stream and are told apart by item id.
            override val remove: Observable<Unit> = menuClicks().filter { it.itemId == R.id.menu_remove }.map { Unit }
            override val saveClicks: Observable<Unit> = menuClicks().filter { it.itemId == R.id.menu_save }.map { Unit }

            override val discountChanges: Observable<DiscountInfo> = dataBinding.inputDiscount.discountChanges()

            override val markupChanges: Observable<DiscountInfo> = dataBinding.inputMarkup.discountChanges()

            override val moreOptionsClicks: Observable<Boolean> = dataBinding.moreOptions.clicks().map { true }

            override val focusDiscountOrMarkup: Consumer<Pair<ViewModel.FocusType,DiscountInfo>> =
                Consumer<Pair<ViewModel.FocusType,DiscountInfo>> { (focusType, _) ->
                    when (focusType) {
                        ViewModel.FocusType.DISCOUNT -> dataBinding.inputDiscount.requestFocus()
                        ViewModel.FocusType.MARKUP -> dataBinding.inputMarkup.requestFocus()
                    }
                }

            // Emits the user's choice once and completes; disposing the subscription dismisses the
            // dialog. Needs the controller to be attached to an activity.
            override fun showDeleteItemConfirmationDialog(item: Document.Content.Item, docType: DocumentType): Observable<Boolean> =
                Observable.create { emitter ->
                    val dialog = AlertDialog.Builder(activity!!)
                        .setTitle(R.string.discard_item_title)
                        .setPositiveButton(R.string.positive_discard) { _, _ ->
                            emitter.onNext(true)
                            emitter.onComplete()
                        }
                        .setNegativeButton(R.string.negative_cancel) { _, _ ->
                            emitter.onNext(false)
                            emitter.onComplete()
                        }
                        .show()
                    emitter.setCancellable { dialog.dismiss() }
                }

        }

        companion object {
            /**
             * Request code of the billable search; the presenter and shouldSkipPageResults match
             * results against it.
             */
            const val REQ_SEARCH = 2736
            private const val ARGS_DOCUMENT_TYPE = "ARGS_DOCUMENT_TYPE"
            private const val ARGS_DOCUMENT_ID = "ARGS_DOCUMENT_ID"
            private const val ARGS_ITEM_ID = "ARGS_ITEM_ID"
            private const val ARGS_FILTER_TO_DESC = "ARGS_FILTER_TO_DESC"

            /**
             * Builds the controller for a document; a null itemId creates a new item, and
             * filterToDesc prefills that new item's name or description.
             */
            fun create(docId: String, docType: DocumentType, itemId: String? = null, filterToDesc: String? = null): Controller {
                val bundle = Bundle()
                bundle.putSerializable(ARGS_DOCUMENT_TYPE, docType)
                bundle.putString(ARGS_DOCUMENT_ID, docId)
                bundle.putString(ARGS_ITEM_ID, itemId)
                bundle.putString(ARGS_FILTER_TO_DESC, filterToDesc)
                return Controller(bundle)
            }
        }

    }
}
