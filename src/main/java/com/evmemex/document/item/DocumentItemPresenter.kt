/*
 * Drives the screen that edits one line item of a document: onCreate asks the repository to create
 * or load the item, and bind wires each view stream to repository updates, tracking calls or
 * renders. Field edits write straight into the repository item, while a replayed item snapshot and
 * a published view state are combined with settings and feature flags to feed render. Picking a
 * suggestion refills the item and re-reads it, and a list page result is handled the same way for
 * its shared fields. Save, back and delete paths end in commit, restore or remove calls. Mutable
 * fields such as saveToProduct, markupInfo, originalUnitPrice and attachmentIds are shared across
 * these streams.
 */
package com.evmemex.document.item

import com.evmemex.Presenter
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.bindViewHolders
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.Discount.DiscountType
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.datastore.model.UnitType
import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.document.item.list.ReverseChargeItem
import com.evmemex.document.item.list.TaxItem
import com.evmemex.items.BillableItemsList
import com.evmemex.items.ItemType
import com.evmemex.js.JS
import com.evmemex.rx.Bus
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.saveOrDiscard
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.editScreenName
import com.evmemex.utils.mapUnit
import com.evmemex.widget.DiscountInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The default repository is built from docType and documentId. A null passedItemId makes
 * saveToProduct start true and editItemSnapshot null, so discarding then removes the item instead
 * of restoring a copy. Result handling is delegated to ResultHandler and screen tracking to a
 * SimpleTrackingPresenter for ITEM_EDIT.
 */
class DocumentItemPresenter(
    private val documentId: String,
    internal val docType: DocumentType,
    internal val passedItemId: String?,
    private val description: String?,
    private val repository: DocumentItemRepository = DocumentItemRepository(
        docType,
        documentId
    )
) : Presenter<DocumentItemView>,
    PresenterResult<Set<String>> by ResultHandler(),
    TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(ScreenName.ITEM_EDIT) {

    /**
     * Seeds startWith in the render combine, so an expanded more-options section stays expanded
     * when bind runs again.
     */
    private var moreOptionsShown = false
    /**
     * Base price that markup is applied to in updateRateValue. It is set from each re-read item
     * and from each rate edit, and it is also passed into the rendered state.
     */
    private var originalUnitPrice = 0L
    /**
     * Holds the latest state sent to render; it is written in doOnNext after the render combine.
     */
    private var viewState: EditItemViewState? = null

    /**
     * Gets a DELETE_CONFIRMATION dialog trackable in subscribeToTrackers.
     */
    internal val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(
        docType.editScreenName,
        false
    )

    /**
     * Passed to commitItem on save. It is cleared when a suggestion or list page fills the item,
     * and when the save-items experiment is on but company settings turn off saveItems.
     */
    private var saveToProduct = passedItemId == null

    /**
     * Zero markup; markupInfo is reset to this whenever the item is refilled from a suggestion or
     * a list page selection.
     */
    private val initialMarkup = DiscountInfo(DiscountType.NO_DISCOUNT, 0L, 0.0)
    private var markupInfo: DiscountInfo = initialMarkup

    /**
     * Replaced by list page selections and by fillFromBillable, then handed to setResult once
     * commitItem emits.
     */
    private var attachmentIds: Set<String> = emptySet()

    /**
     * Its trackable is replaced on every suggestion tap, just before the Tapped action is tracked.
     */
    private val autoListTracker =
        SimpleTrackingPresenter<TrackingObject.AutoList>(ScreenName.ITEM_EDIT, false)

    /**
     * Gets an ITEM_SAVE_DISCARD dialog trackable whose extra data reads saveToProduct at the time
     * it is tracked.
     */
    internal val confirmExitTracker = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.ITEM_EDIT, false)
    /**
     * Outlives the per-bind subs; editItemSnapshot connects into it through autoConnect(0) at
     * construction, and only onDestroy clears it.
     */
    private val lifetimeSubs = CompositeDisposable()

    // Copy of the item as it was before editing, used to restore it on discard
    private val editItemSnapshot = passedItemId?.let { itemId ->
        repository.snapshotItem(itemId)
            .take(1)
            .replay(1)
            .autoConnect(0, addTo(lifetimeSubs))
    }

    /**
     * The item must exist in the repository before bind reads it through getItem.
     */
    override fun onCreate() {
        super.onCreate()
        repository.createItem(passedItemId, description)
    }

    /**
     * Clearing lifetimeSubs drops the snapshot subscription; the subs from bind are owned by its
     * caller.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifetimeSubs.clear()
    }

    /**
     * Most streams here are published or replayed and emit nothing until the CompositeDisposable
     * near the end connects them, so a new published stream must be connected there too.
     */
    override fun bind(viewModel: DocumentItemView, subs: CompositeDisposable) = with(viewModel) {
        // Each click source is shared because it feeds both billableSelections and the suggestion
        // tracking below.
        val productCodeSuggestionSelections = productCodeAutoComplete.itemClicks.share()
        val productNameSuggestionSelections = productNameAutoComplete.itemClicks.share()
        val descriptionSuggestionSelections = descriptionAutoComplete.itemClicks.share()

        // Refills the item from the tapped suggestion, then resets markup and validation.
        // Published because itemUpdated's repeatWhen, isExpensePage and the tracking all depend on
        // it.
        val billableSelections =
            Observable.merge(
                productCodeSuggestionSelections,
                productNameSuggestionSelections,
                descriptionSuggestionSelections
            )
                .flatMap { (_, item) -> fillFromBillable(item) }
                .doOnNext { markupInfo = initialMarkup; resetValidation() }
                .publish()

        // Reads list page results for request code 2736, the same code sent when navigating in
        // searchClicks, so both numbers must match. Only the first selected id and its type are
        // kept.
        val pageSelections = pageResults.filterSuccess<BillableItemsList.SelectedItems>(2736)
            .filterPresent()
            .filter { it.ids.isNotEmpty() }
            .map {
                // Side effect inside map: the attachments of the whole selection are stored even
                // though only the first id moves on.
                attachmentIds = it.attachments
                it.ids.first() to it.type
            }
            .doOnNext { saveToProduct = false; markupInfo = initialMarkup }
            .publish()

        // replay(1) lets later subscribers such as the tax re-read, remove and exit streams get
        // the latest item at once.
        val itemSnapshot = repository.getItem()
            .replay(1)

        val expStoreSettings = repository.getSettings().publish()

        // Re-read the item every time a suggestion has been filled in
        val itemUpdated = itemSnapshot.take(1).repeatWhen { billableSelections }

        // switchMap drops a pending tax lookup when a newer item arrives. originalUnitPrice is
        // taken from the stored unit price, so it may already include markup.
        val viewStateSnapshot = itemUpdated
            .switchMap { item ->
                originalUnitPrice = item.unitPrice
                repository.getItemTaxInfo(
                    item.pContent?.withholdingTax,
                    item.withholdingTaxApplies
                ).map { (taxInfos, hasTimeFeature, reverseChargeEnabled) ->
                    EditItemViewState(
                        item = item,
                        taxItems = taxInfos.mapToTaxItem(reverseChargeEnabled),
                        hasTimeFeature = hasTimeFeature
                    )
                }
            }
            .publish()

        // Starts false, then follows the type of the most recent suggestion or list selection.
        val isExpensePage = Observable.merge(
            billableSelections.map { it.type == Billable.Type.EXPENSE },
            pageSelections.map { (_, type) -> type == Billable.Type.EXPENSE }
        ).startWith(false)

        // True when the optional in the second slot of the pair holds any value, whatever that
        // value is.
        val isSaveItemExpSnapshot = repository.getSaveItemFeatureEnabled()
            .map { it.second.value != null }
            .publish()

        subs += subscribeToTrackers()

        // Time items count only on invoices whose view state has the time feature. For example, a
        // quote holding only time items gives false, which hides the search option.
        val docHasItems = Observables.combineLatest(
            repository.docItemsExists(),
            viewStateSnapshot
        ) { exists: DocumentItemRepository.DocItemsExists, viewState: EditItemViewState ->
            val hasTimeItemAndFeatureEnabled =
                docType == DocumentType.INVOICE && exists.time && viewState.hasTimeFeature

            exists.product || exists.expenses || hasTimeItemAndFeatureEnabled
        }

        // Emits a render state whenever any input changes. moreOptionsClicks sets the field before
        // the combine sees true.
        val added = Observables.combineLatest(
            viewStateSnapshot,
            moreOptionsClicks.onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.MORE_OPTIONS) }
                .doOnNext { moreOptionsShown = true }.startWith(moreOptionsShown),
            expStoreSettings,
            isExpensePage,
            isSaveItemExpSnapshot,
            docHasItems,
            repository.isReverseChargeEnabled()
        ) { state: EditItemViewState,
            moreOptionsShown: Boolean,
            settings: Settings,
            isExpense: Boolean,
            isSaveItemExpEnabled: Boolean,
            hasItems: Boolean,
            isReverseChargeEnabled: Boolean ->
            if (isSaveItemExpEnabled && !settings.content.companySettings.saveItems) saveToProduct =
                false

            // markupData reads the markupInfo field, so it shows the value as of the last combine
            // emission, not of a later markup edit.
            state.copy(
                isProductNameEnabled = settings.content.companySettings.productNameEnabled,
                originalUnitPrice = originalUnitPrice,
                showMoreOptions = moreOptionsShown,
                isExpense = isExpense,
                markupData = markupInfo,
                saveItemsExperimentEnabled = isSaveItemExpEnabled,
                showSearchOption = hasItems,
                showReverseCharge = isReverseChargeEnabled
            )
        }.doOnNext { viewState = it }

        // render gets the full state, while renderTotal follows every item emission directly.
        subs += added bind render
        subs += itemSnapshot bind renderTotal

        // The field is written before any subscriber sees the emission, so updateRateValue reads
        // the new markup.
        val markupInfos = markupChanges.doOnNext { markupInfo = it }.publish()
        val discountInfos = discountChanges.publish()
        var lastMarkup: DiscountInfo? = null
        var lastDiscount: DiscountInfo? = null

        // Tags each change as markup or discount and moves focus to the matching field. Changes of
        // type NO_DISCOUNT are filtered out, so clearing one moves no focus.
        val markupAndDiscountsSyncer = Observable.merge(
            markupInfos.map { it to true },
            discountInfos.map { it to false }
        ).doOnNext { (info, isMarkup) ->
            if (isMarkup) lastMarkup = info else lastDiscount = info
        }
            .filter { (info, _) -> info.type != DiscountType.NO_DISCOUNT }
            .map { (info, isMarkup) -> (if (isMarkup) DocumentItemView.FocusType.MARKUP else DocumentItemView.FocusType.DISCOUNT) to info }

        subs += markupAndDiscountsSyncer bind focusDiscountOrMarkup

        // Validation is reset before opening the list page.
        subs += searchClicks.doOnNext { resetValidation() }
            .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH) }
            .subscribe {
                // The result comes back through pageResults and is matched in pageSelections by
                // the same request code.
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        BillableItemsList.Controller.create(
                            documentId,
                            docType,
                            10,
                            repository.itemId
                        ),
                        2736
                    )
                )
            }

        // switchMapCompletable cancels a pending write when a newer value arrives, so only the
        // latest text is guaranteed to be written.
        subs += productCodeChanges.switchMapCompletable {
            repository.updateItem { item -> item.code = it }
        }.subscribe()
        subs += itemNameChanges.switchMapCompletable {
            repository.updateItem { item -> item.name = it }
        }.subscribe()
        subs += descriptionChanges.switchMapCompletable {
            repository.updateItem { item -> item.description = it }
        }.subscribe()
        subs += quantityChanges.switchMapCompletable {
            repository.updateItem { item -> item.quantity = it }
        }.subscribe()

        // A rate edit replaces the base price, and a markup change reuses it; either way the unit
        // price is recomputed from the base.
        val updateRateValue = Observable.merge(
            rateAmountChanges.doOnNext { originalUnitPrice = it },
            markupInfos
        )
            .switchMap {
                // Example: base 1000 with AMOUNT markup 200 calls addWithRounding(1000, 200); with
                // NO_DISCOUNT the stored price is the base itself.
                when (markupInfo.type) {
                    DiscountType.PERCENTAGE -> JS.Yakka.percentageWithRounding(
                        originalUnitPrice,
                        markupInfo.percent
                    ).toObservable()

                    DiscountType.AMOUNT -> JS.Yakka.addWithRounding(
                        originalUnitPrice,
                        markupInfo.amount
                    ).toObservable()

                    DiscountType.NO_DISCOUNT -> Observable.just(originalUnitPrice)
                }
            }
            .switchMapCompletable {
                repository.updateItem { item -> item.unitPrice = it }
            }
            .subscribe()

        subs += updateRateValue

        // After the tax is written, the item is read again and the tax rows are rebuilt so the
        // adapter shows the new state. Tracking reports whether the change was a withholding tax.
        subs += taxAdapter.taxChanges
            .switchMapSingle { (info, rate) ->
                repository.updateTaxInfoIsWithholding(info, rate)
            }.doOnNext { isWithholding ->
                trackAction(
                    TrackingAction.ButtonTapped(
                        if (isWithholding) InputIdentifier.Button.WITHHOLDING_TAX else InputIdentifier.Button.TAX
                    )
                )
            }
            .switchMap { itemSnapshot.take(1) }
            .switchMap {
                // Same lookup as viewStateSnapshot, taking only the list of taxes and the
                // reverse-charge flag.
                repository.getItemTaxInfo(
                    it.pContent?.withholdingTax,
                    it.withholdingTaxApplies
                )
            }
            .map { (taxInfos, _, reverseChargeEnabled) ->
                taxInfos.mapToTaxItem(reverseChargeEnabled)
            }
            .subscribe { taxAdapter.updateData(it) }

        // Each toggle is written through the repository; the adapter is not refreshed here.
        subs += taxAdapter.reverseChargeChecked
            .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.REVERSE_CHARGE) }
            .switchMapSingle { (info, checked) ->
                repository.updateTaxInfoIsReverseCharged(info, checked)
            }
            .subscribe()

        // This and the next three subscriptions only track taps and do not touch the item.
        subs += partsLaborTapped.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PARTS_LABOR))
        }

        subs += partsLabor.subscribe {
            trackAction(
                TrackingAction.ButtonTapped(
                    when (it) {
                        ItemType.PARTS -> InputIdentifier.Button.PARTS
                        else -> InputIdentifier.Button.LABOR
                    }
                )
            )
        }

        subs += unitTypeTapped.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.UNIT_TYPE))
        }

        // LABOR is tracked as the NONE button; other unit types are not tracked, but every choice
        // is still written to the item.
        subs += unitType.doOnNext {
            when (it) {
                UnitType.LABOR -> trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NONE))
                UnitType.HOURS -> trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.HOURS))
                UnitType.DAYS -> trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DAYS))
                else -> Unit
            }
        }.switchMapCompletable {
            repository.updateItem { item -> item.type = it }
        }.subscribe()

        // Writes the discount through a call that also recalculates.
        subs += discountInfos.switchMapCompletable {
            repository.updateDiscountAndRecalculate(it)
        }.subscribe()

        // Shared so that both exit branches below see the same events.
        val pageExits = pageExitEvents.share()
        // Exit without a dialog: the experiment flag is off and an existing item is being edited.
        // The screen closes only if validateInputs returns true.
        val isExpPageExit = pageExits.takeLatestFrom(isSaveItemExpSnapshot).filter {
            !it && passedItemId != null
        }.map { validateInputs() }
            .filterTrue()

        subs += isExpPageExit.mapUnit()
            .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
            .bind(continueExiting)

        // The opposite case, when the experiment is on or the item is new. Exits only continue
        // when the latest item is a DirtyEntity; other items are dropped here.
        val isNotExpPageExit = pageExits.takeLatestFrom(isSaveItemExpSnapshot).filter {
            it || passedItemId == null
        }.takeLatestFrom(itemSnapshot).ofType(DirtyEntity::class.java)

        // Emits true when the user chose to save on exit, false when they chose to discard
        val itemDirtyStream = isNotExpPageExit.switchMap {
            // A new exit cancels a dialog still being shown for an earlier one.
            ExitStream(viewModel, this@DocumentItemPresenter).invoke(it)
        }.share()

        // Choosing save on exit still has to pass validation before it counts as a save.
        val dirtyItemIdUpdate = itemDirtyStream
            .filterTrue()
            .map { validateInputs() }
            .filterTrue()
            .mapUnit()

        // Merges the save button with confirmed saves from the exit dialog, and tracks whether
        // saving items is both on in the experiment and allowed by company settings.
        val saveStream = Observable.merge(saveClicks, dirtyItemIdUpdate)
            .withLatestFrom(
                isSaveItemExpSnapshot,
                expStoreSettings
            ).doOnNext { (_, savedItemExpEnabled, settings) ->
                trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE),
                    extraDataMapping = {
                        this["save_items_enabled"] =
                            savedItemExpEnabled && settings.content.companySettings.saveItems
                    }
                )
            }

        // Discard events are the false answers from the exit dialog.
        subs += saveOrDiscard(
            saveStream,
            itemDirtyStream.filterNotTrue(),
            {
                // The result carries attachmentIds, so they must be set before commitItem emits.
                repository.commitItem(saveToProduct)
                    .doOnNext { setResult(attachmentIds) }
                    .map { true }
            },
            {
                trackAction(
                    TrackingAction.ButtonTapped(
                        InputIdentifier.Button.BACK
                    )
                )
                // When a page result is already present, discard emits true without touching the
                // repository. Otherwise it restores the pre-edit copy of an existing item or
                // removes a new one, then emits true.
                if (_pageResult.data != null) Observable.just(true) else
                    (editItemSnapshot?.switchMapCompletable { repository.replaceItemAndRecalculate(it) }
                        ?: repository.removeItemAndRecalculate())
                        .onCompleteEmit(true)
            }
        )

        // Shared because each focus stream drives both the autocomplete trigger and its own
        // tracking.
        val frcNameFocused = productCodeFocused.share()
        val itNameFocused = itemNameFocused.share()
        val dscFocused = descriptionFocused.share()
        // replay(1).refCount() gives each of the three loaders the latest pair of settings flags.
        val showProductCodeAndProductNameEnabled = expStoreSettings
            .map { it.content.documentPresetSettings.showProductCode to it.content.companySettings.productNameEnabled }
            .replay(1)
            .refCount()

        // Suggestions are only loaded once one of the fields is focused for the first time
        val autoCompleteTrigger = Observable.merge(frcNameFocused, itNameFocused, dscFocused)
            .take(1).share()

        // Product matches are loaded once, on first focus, after the settings flags are known.
        val itemMatch = autoCompleteTrigger
            .withLatestFromWaitingFirst(showProductCodeAndProductNameEnabled, takeSecond())
            .switchMap { (showProductCode, _) -> repository.getProductsByCode(showProductCode) }
            .replay(1)

        // Expenses are mapped to suggestions using the same settings pair.
        val expenses = autoCompleteTrigger
            .withLatestFromWaitingFirst(showProductCodeAndProductNameEnabled, takeSecond())
            .switchMap { showProductCodeProductNameEnabled ->
                repository.getAllExpenses().map {
                    ExpensesToSuggestions(showProductCodeProductNameEnabled).invoke(it)
                }
            }
            .replay(1)

        val trackedTime = autoCompleteTrigger
            .withLatestFromWaitingFirst(showProductCodeAndProductNameEnabled, takeSecond())
            .switchMap {
                AddItemAutoComplete.Helper.trackedTimeAndAppointments(repository, it)
            }
            .replay(1)

        // Product code suggestions come only from product matches, without expenses or time.
        val productCodeItems =
            AddItemAutoComplete.Helper.codeItems(itemMatch, showProductCodeAndProductNameEnabled)

        subs += productCodeItems bind productCodeAutoComplete.updateItem

        // The name list is ordered as product matches, then expenses, then tracked time and
        // appointments.
        subs += Observables.combineLatest(
            AddItemAutoComplete.Helper.nameItems(itemMatch, showProductCodeAndProductNameEnabled),
            expenses,
            trackedTime
        ) { names, expenseItems, times -> names + expenseItems + times } bind productNameAutoComplete.updateItem

        subs += Observables.combineLatest(
            AddItemAutoComplete.Helper.descriptionItems(itemMatch, showProductCodeAndProductNameEnabled),
            expenses,
            trackedTime
        ) { descriptions, expenseItems, times -> descriptions + expenseItems + times } bind descriptionAutoComplete.updateItem

        // Uses the latest item at the moment of the tap, then asks for confirmation before
        // removing.
        subs += remove.withLatestFrom(itemSnapshot, takeSecond())
            .doOnNext { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)) }
            .switchMap { item ->
                DeleteConfirmationStream(viewModel, this@DocumentItemPresenter).invoke(item)
            }
            .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM_DELETE) }
            .switchMap {
                // Removal completes, then emits Unit so that Deleted is tracked and the screen
                // exits.
                repository.removeItemAndRecalculate().onCompleteEmitUnit()
            }
            .doOnNext { trackAction(TrackingAction.Deleted()) }
            .bind(continueExiting)

        // Each suggestion tap is tracked with the field it came from, the document type and the
        // first value of the pair.
        subs += Observable.mergeArray(
            productCodeSuggestionSelections.map { (p, _) ->
                TrackingObject.AutoList(
                    "product_code",
                    docType,
                    p
                )

            },
            productNameSuggestionSelections.map { (p, _) ->
                TrackingObject.AutoList(
                    "item_name",
                    docType,
                    p
                )
            },
            descriptionSuggestionSelections.map { (p, _) ->
                TrackingObject.AutoList(
                    "description",
                    docType,
                    p
                )
            }
        )
            .subscribe {
                // The trackable must be set before trackAction so the tap is tracked against the
                // right field.
                autoListTracker.provideTrackable(it)
                autoListTracker.trackAction(
                    TrackingAction.Tapped()
                )
            }

        // Focus events are tracked here every time; the autocomplete trigger uses only the first
        // one.
        subs += frcNameFocused.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PRODUCT_CODE))
        }

        subs += itNameFocused.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ITEM_NAME))
        }

        subs += dscFocused.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DESCRIPTION))
        }

        subs += quantityFocused.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.QUANTITY))
        }

        subs += rateAmountFocused.subscribe {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.RATE))
        }

        // The link target comes from a string resource and is run as a deep link.
        subs += taxAdapter.footerLinkClicks
            .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.TAX_FOOTER_LINK) }
            .map { DeepLink(StringInfo(R.string.tax_reverse_charge_footer_link).toString()) }
            .subscribe { it.executeAction() }

        // Connecting these starts the published and replayed streams after all subscribers above
        // are attached; connectResults is grouped with them.
        subs += CompositeDisposable(
            itemSnapshot.connect(),
            pageSelections.connect(),
            billableSelections.connect(),
            itemMatch.connect(),
            expenses.connect(),
            trackedTime.connect(),
            discountInfos.connect(),
            markupInfos.connect(),
            isSaveItemExpSnapshot.connect(),
            expStoreSettings.connect(),
            viewStateSnapshot.connect(),
            connectResults()
        )

        // Binds the view holders into the same subs, so they are disposed together.
        bindViewHolders(subs)
    }

    /**
     * Clears saveToProduct at once, before the fill finishes. Each attachment list the repository
     * emits replaces attachmentIds, and the original suggestion is passed on downstream.
     */
    private fun fillFromBillable(
        suggestedItem: AddItemAutoComplete.SuggestedItem
    ): Observable<AddItemAutoComplete.SuggestedItem> {
        saveToProduct = false
        return repository.fillFromBillableAndGetAttachmentIds(
            suggestedItem.id,
            suggestedItem.type
        ).doOnNext {
            attachmentIds = it
        }.map { suggestedItem }
    }

    /**
     * Reverse-charge rows appear only when the feature is on and the tax is applicable. The toggle
     * is enabled for a non-zero rate and only the first row shows the footer. Example: taxes at
     * 10.0 and 0.0 give an enabled first row with footer and a disabled second row.
     */
    private fun List<TaxInfo>.mapToTaxItem(reverseChargeEnabled: Boolean) = mapIndexed { i, tax ->
        TaxItem(
            taxInfo = tax,
            reverseChargeItem = if (!reverseChargeEnabled || tax !is ApplicableTaxInfo)
                null
            else
                ReverseChargeItem(
                    toggleChecked = tax.appliedTax?.reverseCharge ?: false,
                    enabled = tax.rate != null && tax.rate != 0.0,
                    showFooter = i == 0
                )
        )
    }

    /**
     * On each document emission, the latest experiment value is attached to the screen, exit
     * dialog and delete dialog trackables.
     */
    private fun subscribeToTrackers() = repository.getDocument()
        .withLatestFrom(
            repository.getSaveItemFeatureEnabled().map { it.second },
            toPair()
        )
        .subscribe { (doc, optionalSaveItemsExpEnabled) ->
            val saveItemsExperiment = optionalSaveItemsExpEnabled.value
            provideTrackable(
                TrackingObject.Document(
                    doc._id,
                    doc.serverId,
                    doc.revisionId,
                    doc.content.docNumber,
                    docType,
                    doc.states.overall,
                    null,
                    saveItemsExperiment
                )
            )

            // The extra-data lambda reads saveToProduct when it runs, so it reports the value
            // current at tracking time.
            confirmExitTracker.provideTrackable(
                TrackingObject.Dialog(
                    InputIdentifier.Dialog.Identifier.ITEM_SAVE_DISCARD,
                    saveItemsExperiment,
                    { this["save_to_product"] = saveToProduct }
                )
            )

            dialogTrackingPresenter.provideTrackable(
                TrackingObject.Dialog(
                    InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION,
                    saveItemsExperiment
                )
            )
        }

    companion object
}
