/*
 * Runs a page for requesting a deposit on an invoice or estimate. It loads the document, the
 * company settings, the deposit-toggle feature data and a saved preference, turns them into a
 * ViewState, and lets the user edit the deposit type, percentage, fixed amount, toggle and due
 * date. The Presenter feeds the ViewModel's input streams into a BehaviorSubject that holds the
 * latest ViewState. Loads and any edits that change amounts are recalculated on an IO thread
 * against the newest document before they reach that cache and the view. Saving goes through a
 * chain of dialogs and ends by writing the deposit and leaving the page, while cancelling removes
 * the deposit after confirmation. The Controller supplies the arguments, the layout and the
 * ViewModel, and requires write access to the deposit feature for the chosen document type.
 */
package com.evmemex.document

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.DateTimeZoneLess
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.app.databinding.PageEditDocumentPaymentRequestBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.DepositTogglePayload
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.isPercentageBased
import com.evmemex.datastore.model.isSent
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.cardPaymentsEligible
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.name
import com.evmemex.datastore.model.isConverted
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.ApiManager
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.PaymentOptionsPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toPair
import com.evmemex.rx.toTailTriple
import com.evmemex.rx.toTriple
import com.evmemex.rx.takeSecond
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.evmemex.tracking.toTrackingObject
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.ItemMappingArrayAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

/**
 * Groups the state, the view contract, the presenter and the controller for the deposit request
 * page.
 */
object EditDocumentPaymentRequest {

    /**
     * Snapshot of the whole form. Every field has a default, so reducers can copy only the part an
     * event changes; document is null only in a default-built state.
     */
    data class ViewState(
            val document: Document? = null,
            val dueDate: DateTimeZoneLess = DateTimeZoneLess(),
            val deposit: I2GPreference.DepositStateCache = I2GPreference.DepositStateCache(),
            val isDepositToggleVisible: Boolean = false)

    /**
     * Contract between presenter and page: Observable members are user input, Consumer members
     * receive states, and the show functions open dialogs and emit the user's answer.
     */
    interface ViewModel : ConfirmExitViewModel,
            ErrorViewModel,
            LoadingViewModel,
            PageResultViewModel<String>,
            ValidationViewModel {

        /**
         * Each date is merged into the cached state without recalculation, since the due date does
         * not change any amount.
         */
        val dueDate: Observable<Date>
        /**
         * Deposit type picked in the spinner; each pick is both recalculated and sent to
         * focusFieldByType.
         */
        val type: Observable<Document.Content.Deposit.Type>
        val percentage: Observable<Double>
        val amount: Observable<Long>
        val depositToggleChanges: Observable<Boolean>
        /**
         * Each emission opens the cancellation dialog, replacing one still open from an earlier
         * tap.
         */
        val cancelRequest: Observable<Unit>
        val save: Observable<Unit>

        /**
         * Receives full states from loads and due-date changes, so every field is redrawn.
         */
        val render: Consumer<ViewState>
        /**
         * Receives states from type, percentage, amount and toggle edits after recalculation;
         * due-date changes never reach it.
         */
        val renderValues: Consumer<ViewState>
        /**
         * Receives the state from each type change before recalculation, so the input for the
         * chosen type can take focus.
         */
        val focusFieldByType: Consumer<ViewState>

        /**
         * Shown on save for a converted estimate; declining stops the save only when the document
         * has a deposit.
         */
        fun showUpdateInvoiceRequest(hasDeposit: Boolean): Observable<Boolean>

        /**
         * Only a true answer leads to removing the deposit and leaving the page.
         */
        fun showManualCancellationDialog(): Observable<Boolean>

        /**
         * Shown only for sent documents; any emission lets the save go on.
         */
        fun showResendDialog(docType: DocumentType): Observable<Unit>

        /**
         * True starts enabling payments; false leaves the page without saving the deposit.
         */
        fun showPaymentsEnablementDialog(paypalOnly: Boolean, feeText: String): Observable<Boolean>

    }

    /**
     * Works only for INVOICE or ESTIMATE: preferenceKey is set during construction and throws
     * IllegalStateException for any other type, although the tracking screen name falls back to
     * the invoice screen.
     */
    class Presenter(
            private val docId: String,
            private val docType: DocumentType) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter<TrackingObject.Document>(when (docType) {
            DocumentType.INVOICE -> ScreenName.INVOICE_DEPOSIT_REQUEST
            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_DEPOSIT_REQUEST
            else -> ScreenName.INVOICE_DEPOSIT_REQUEST
        }) {

        // Resolved through the DAO class that docType maps to, so invoices and estimates are read
        // and changed through their own DAO.
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(docType.ephemeralDaoClass)
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()

        // Runs the enable-payments flow for the save path, using the same settings DAO and API
        // manager as the rest of the presenter.
        private val paymentOptions = PaymentOptionsPresenter(settingsDao, apiManager)

        // Latest ViewState, fed by the load, edit and date streams. Edits join it with
        // withLatestFrom, so input that arrives before the first load is dropped.
        private val stateCache = BehaviorSubject.create<ViewState>()

        // Tracks the actions on all four dialogs this page opens, under the same screen name as
        // the page itself.
        private val dialogTrackingPresenter =
                SimpleTrackingPresenter<TrackingObject.Dialog>(
                        when (docType) {
                            DocumentType.INVOICE -> ScreenName.INVOICE_DEPOSIT_REQUEST
                            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_DEPOSIT_REQUEST
                            else -> ScreenName.INVOICE_DEPOSIT_REQUEST
                        },
                        false)

        // Preference holding the last deposit used for this document type; its percentage is used
        // when company settings have no entry for the type.
        private val preferenceKey: I2GPreference<I2GPreference.DepositStateCache> = when (docType) {
            DocumentType.INVOICE -> I2GPreference.INVOICE_LAST_DEPOSIT_ADDED
            DocumentType.ESTIMATE -> I2GPreference.ESTIMATE_LAST_DEPOSIT_ADDED
            else -> throw IllegalStateException("Unsupported document type $docType")
        }

        // Builds every stream and adds each subscription to subs, so disposing subs stops the
        // page's work. The connectable feature stream is connected only after all of its consumers
        // are subscribed.
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Null lookups are dropped, so nothing renders until the document exists; share keeps
            // one DAO subscription for tracking, loading, saving and calculation.
            val documentStream = documentDao.get(docId).async().takeResults().mapNotNull { it }.share()
            val settingsStream = settingsDao.getSettings().async().takeResults().share()
            // replay(1) rather than share(): nothing flows until connect() at the end of bind, so
            // every subscriber is attached before the first feature map goes out, and a later
            // subscriber still receives the latest feature map.
            val featureMapStream = featureDao.allByFeatureNames(listOf(
                    Feature.Name.CARD_PAYMENTS,
                    Feature.Name.PAYPAL_EC,
                    Feature.Name.DEPOSIT_TOGGLE,
                    Feature.Name.STRIPE_ACH_DEBIT))
                    .async()
                    .takeResults()
                    .map { features -> features.associateBy { it.name } }
                    .replay(1)

            // Resolves the starting deposit setting. Each new settings value restarts the
            // deposit-toggle feature lookup, and each payload reads the preference once through
            // firstOrError; the switch operators drop work begun for older values.
            val depositToggleStream = settingsStream
                    .switchMap { settings ->
                        featureDao.getFeatureWithPayload(Feature.Name.DEPOSIT_TOGGLE).async().takeResults()
                                .map { settings to it }
                    }
                    .switchMapSingle { (settings, payload) ->
                        preferenceDao.get(preferenceKey).async().takeResults()
                                .firstOrError()
                                .map(PresenterSettingsTriple(settings, payload))
                    }
                    .map { (settings, payload, global) ->
                        val depositToggle = settings.content.companySettings.depositToggle
                        // Picks this type's company-level entry and the feature payload's toggle
                        // state. The else branch is not reachable for a constructed presenter,
                        // since preferenceKey already rejects other types.
                        val (local, globalDepositToggle) = when (docType) {
                            DocumentType.INVOICE -> depositToggle.invoice to
                                    (payload.payload as DepositTogglePayload).invoiceToggleState
                            DocumentType.ESTIMATE -> depositToggle.estimate to
                                    (payload.payload as DepositTogglePayload).estimateToggleState
                            else -> throw IllegalStateException("invalid docType")
                        }

                        // A company-level entry wins with its own value and toggle state. Without
                        // one, the preference's percentage is paired with the feature toggle
                        // state: for example, no invoice entry, a stored 25.0 and the payload
                        // toggle on give (25.0, on).
                        local?.let { it.value to it.toggleState }
                                ?: (global.percentage to globalDepositToggle)
                    }
                    .map(PresenterDepositStateCacheMapper)

            // Rebuilds the tracking object whenever the document or the settings change; banking
            // and card availability are passed as false.
            subs += Observable.combineLatest(
                    documentStream,
                    settingsStream,
                    toPair())
                    .subscribe { (document, settings) ->
                        provideTrackable(document.toTrackingObject(settings, isBankingAvailable = false, isCcpAvailable = false))
                    }

            // combineLatest emits only once the document, the toggle result and the feature map
            // have each emitted, and then again whenever any of them changes.
            val triggerStream =
                    Observable.combineLatest(
                            documentStream,
                            depositToggleStream,
                            featureMapStream,
                            toTriple())
                            .map { (doc, cache, features) ->

                                // build the initial state for the document
                                val hasDepositState = doc.hasDeposit
                                val deposit = doc.content.deposit
                                // Read as a value rather than combined as a stream, so writing a
                                // new state into the cache does not run this mapping again.
                                val localCache = stateCache.value

                                // The toggle is visible only with write access to the
                                // deposit-toggle feature; this is ignored once a cached state
                                // exists.
                                val featureEnabled = features[Feature.Name.DEPOSIT_TOGGLE].hasWriteAccess

                                // check if we have cached settings
                                if (localCache != null) {
                                    // After the first state, only the document is replaced, so
                                    // unsaved type, amounts, toggle visibility and due date
                                    // survive later document or settings emissions.
                                    localCache.copy(document = doc)

                                } else if (hasDepositState && deposit != null) {
                                    // For an existing deposit, missing fields fall back to
                                    // PERCENTAGE, 0 and 50.0, while the toggle state always comes
                                    // from the resolved setting rather than the document.
                                    ViewState(
                                            document = doc,
                                            dueDate = deposit.dueDate ?: DateTimeZoneLess(),
                                            deposit = I2GPreference.DepositStateCache(
                                                    requestType = deposit.type ?: Document.Content.Deposit.Type.PERCENTAGE,
                                                    amount = deposit.fixedAmount ?: 0L,
                                                    percentage = deposit.percentage ?: 50.0,
                                                    toggleState = cache.toggleState),
                                            isDepositToggleVisible = featureEnabled)
                                } else {
                                    // With no deposit, the due date is the earlier of the invoice
                                    // due date and now: a past due date is kept and a future one
                                    // becomes now. Estimates have no invoice states, so they start
                                    // at now. Deposit values come from the resolved setting.
                                    val now = DateTimeZoneLess()
                                    ViewState(
                                            document = doc,
                                            dueDate = doc.asInvoice?.states?.dueDate
                                                    ?.let { if (it.before(now)) it else now }
                                                    ?: now,
                                            deposit = cache,
                                            isDepositToggleVisible = featureEnabled)
                                }
                            }

            // Load results are recalculated against the latest document's total payable before
            // they are rendered and cached.
            val renderStream = triggerStream.calculate(documentStream)

            // update local cache for each event
            val typeState = viewModel.type
                    .withLatestFrom(stateCache, toPair())
                    .map(TypeChangesMapper)
                    .share()

            // Percentage edits are reduced onto the cached state and then recalculated inside
            // volatileState.
            val percentageState = viewModel.percentage
                    .withLatestFrom(stateCache, toPair())
                    .map(PercentageChangesMapper)

            // Fixed amounts are Long values reduced the same way as percentages.
            val amountState = viewModel.amount
                    .withLatestFrom(stateCache, toPair())
                    .map(FixedAmountChangesMapper)

            // Tracking happens before the cache is joined, so a toggle tap is tracked even when no
            // state exists yet to apply it to.
            val depositToggleState = viewModel.depositToggleChanges
                    .onNextTrack(trackingActionGenerator = PresenterDepositToggleTracking)
                    .withLatestFrom(stateCache, toPair())
                    .map(PresenterDepositToggleReducer)
                    .share()

            // changes that affect the amounts are recalculated
            val volatileState =
                    Observable.merge(typeState, percentageState, amountState, depositToggleState)
                            .calculate(documentStream)
                            .share()


            // Perform manual update (local only)
            val dueDateState = viewModel.dueDate
                    .withLatestFrom(stateCache, toPair())
                    .map(PresenterDateChangeReducer)
                    .share()

            // Every recalculated load, recalculated edit and date change becomes the new cached
            // state, which the next edit builds on.
            val newState = Observable.merge(renderStream, volatileState, dueDateState)
                    .subscribeWith(stateCache.toDisposableObserver())

            subs += newState

            // Loads and due-date edits redraw the whole form, while recalculated edits go only to
            // renderValues below, so typing does not cause a full render.
            val renderWithDateStreams = Observable.merge(renderStream, dueDateState)

            subs += renderWithDateStreams
                    .bind(viewModel.render)

            // volatileState is shared, so this subscription and the cache subscription use the
            // same recalculated state.
            subs += volatileState.bind(viewModel.renderValues)

            // typeState is shared, so this subscription and volatileState see the same edit.
            subs += typeState
                    .onNextTrack(trackingActionGenerator = PresenterTabTappedTracking)
                    .bind(viewModel.focusFieldByType)


            // Remove the deposit once the user confirms the cancellation
            val resetEvent = viewModel.cancelRequest
                    .onNextTrack(trackingActionGenerator = { DepositRequestAnalytics.CANCEL_REQUEST })
                    .switchMap {
                        // The answer is tracked with the confirmation flag before it is passed on.
                        viewModel.showManualCancellationDialog()
                                .trackDialogActions(dialogTrackingPresenter,
                                        TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_REQUEST_CANCELLED),
                                        null,
                                        { confirmed: Boolean -> DepositRequestAnalytics.dialogData(confirmed) })
                    }

            // Only a confirmed cancel removes the deposit.
            val stateReset = resetEvent
                    .filterTrue()
                    .switchMap {
                        // The removal's completion becomes one Unit that is merged into the exit
                        // events.
                        documentDao.removeDeposit(docId)
                                .async(AndroidSchedulers.mainThread())
                                .onCompleteEmitUnit()
                    }

            // Emits true when the save must stop. Example: a converted estimate with a deposit
            // that the user declines gives !false && true = true; without a deposit it gives false
            // whatever the answer; any other document gives false at once.
            val saveRestrictionCheck = viewModel.save
                    .takeLatestFrom(documentStream)
                    .switchMap { doc ->
                        doc.asEstimate?.takeIf { it.isConverted }?.let {

                            viewModel.showUpdateInvoiceRequest(doc.hasDeposit)
                                    .trackDialogActions(dialogTrackingPresenter,
                                            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_ESTIMATE_DISABLED),
                                            null,
                                            { confirmed: Boolean -> DepositRequestAnalytics.dialogData(confirmed) })
                                    .map { continueSave -> !continueSave && doc.hasDeposit }
                        } ?: Observable.just(false)
                    }


            // Save continues with the resend dialog for sent documents,
            // then checks whether payments are already on
            val saveEvent = saveRestrictionCheck
                    .filterNotTrue()
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_ADD))
                    .withLatestFrom(documentStream, takeSecond())
                    .switchMap { doc ->
                        if (doc.isSent) {
                            // A sent document goes on only after the resend dialog emits, and that
                            // emission is tracked as confirmed.
                            viewModel.showResendDialog(docType)
                                    .trackDialogActions(dialogTrackingPresenter,
                                            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_RESEND),
                                            null,
                                            { _: Unit -> DepositRequestAnalytics.dialogData(true) })

                        } else {
                            // Both branches then read the latest settings and pair whether card or
                            // PayPal payments are on with those settings; the pair is shared by
                            // the two filters below.
                            Observable.just(Unit)
                        }
                    }
                    .withLatestFrom(documentStream, settingsStream, featureMapStream, toTailTriple())
                    .map { (_, settings, _) ->
                        settings.content.companySettings.payments.let { it.cardPaymentsEnabled || it.paypalEcEnabled } to settings
                    }
                    .share()


            // Offer to enable payments when saving
            val enablePaymentOffer = saveEvent
                    .filter { (paymentsEnabled, _) -> !paymentsEnabled }
                    .switchMap { (_, settings) ->
                        val payments = settings.content.companySettings.payments
                        // paypalOnly is true when the account is not eligible for card payments,
                        // and a missing Stripe fee description is passed as an empty string. The
                        // answer is shared by the enable and decline branches.
                        viewModel.showPaymentsEnablementDialog(
                                paypalOnly = !payments.cardPaymentsEligible,
                                feeText = payments.cardPayments.stripe.feesDescription.orEmpty())
                                .trackDialogActions(dialogTrackingPresenter,
                                        TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_ENABLE_PAYMENTS),
                                        null,
                                        { confirmed: Boolean -> DepositRequestAnalytics.dialogData(confirmed) })
                    }
                    .share()

            // Enable payments flow
            val enablePayments = enablePaymentOffer
                    .filterTrue()
                    .doOnNext(EnablePaymentsShowLoading(viewModel))
                    .withLatestFrom(featureMapStream, takeSecond())
                    .switchMap { features ->
                        val paypalAllowed = features[Feature.Name.PAYPAL_EC].hasWriteAccess
                        // Both permissions come from the latest feature map at the moment the user
                        // confirms.
                        val cardPaymentsAllowed = features[Feature.Name.CARD_PAYMENTS].hasWriteAccess

                        // Only a true result goes on to save. Loading is hidden after each result;
                        // on an error the error handler runs and retry resubscribes, so later save
                        // taps still work.
                        paymentOptions.handleDocumentPaymentsEnablement(
                                docId, documentDao, paypalAllowed, cardPaymentsAllowed, false, 6, viewModel)
                    }
                    .doOnNext(EnablePaymentsHideLoading(viewModel))
                    .doOnError(EnablePaymentsOnError(viewModel))
                    .retry()


            // Check if payments has already been enabled
            val enablePaymentAlreadyOnStream = saveEvent
                    .filter { (paymentsEnabled, _) -> paymentsEnabled }

            // After returning from the payments page, sync settings and save if payments got enabled
            val enablePaymentOAuthResult = viewModel.pageResults
                    .filter { !it.cancelled }
                    .doOnNext(PaymentEnablementOAuthShowLoading(viewModel))
                    .observeOn(Schedulers.io())
                    .switchMap {
                        // Runs on the IO scheduler; a failed sync is turned into Unit, so the flow
                        // still goes on to read the settings.
                        jobManager.addRxJobInBackground(SyncSettingsJob())
                                .onCompleteEmitUnit()
                                .onErrorReturnItem(Unit)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(PaymentEnablementOAuthHideLoading(viewModel))
                    .switchMapSingle {
                        // Reads the settings once after the sync; only when card or PayPal
                        // payments are now on does the save go ahead.
                        settingsDao.getSettings()
                                .async()
                                .takeResults()
                                .map { settings -> settings.content.companySettings.payments }
                                .firstOrError()
                    }
                    .map { payments -> payments.cardPaymentsEnabled || payments.paypalEcEnabled }

            // Any of the three ways payments end up on saves the newest cached state.
            val savePayment = Observable.merge<Any>(enablePaymentAlreadyOnStream, enablePayments.filterTrue(), enablePaymentOAuthResult.filterTrue())
                    .withLatestFrom(stateCache, takeSecond())
                    .map { savedState ->
                        // sync defaults if percentage mode is selected
                        if (savedState.deposit.requestType.isPercentageBased) {

                            // For percentage-based deposits the company default deposit is also
                            // updated from this state. asyncSubscribe starts that write without
                            // waiting for it, so the deposit save below does not wait either.
                            val updatedDepositDefault = CompanySettings.DepositDefaults.newInstance(
                                    DepositDefaultsUpdater(savedState)) as MutableCompanySettings.MutableDepositDefaults

                            settingsDao.mutateDefaultDocumentDeposit(docType, updatedDepositDefault).asyncSubscribe()

                        }
                        savedState
                    }
                    .switchMap { savedState ->
                        documentDao.mutateDeposit(docId, DepositValidSavingUpdate(savedState))
                                .async(AndroidSchedulers.mainThread())
                                .onCompleteEmitUnit()
                    }


            // Declining the payments offer exits without saving
            val declinedEnablePayments = enablePaymentOffer
                    .filterNotTrue()
                    .map { Unit }


            // Leaves the page on an exit request, after the deposit is removed, after payments are
            // declined, or once the deposit write completes.
            val exitEventStream = Observable.merge(
                    listOf(viewModel.pageExitEvents,
                            stateReset,
                            declinedEnablePayments,
                            savePayment))
                    .bind(viewModel.continueExiting)

            subs += exitEventStream

            // Connecting last means the load, save and enable streams are all subscribed before
            // the first feature map goes out; the disposable in subs disconnects it on disposal.
            subs += featureMapStream.connect()

            subs += viewModel.connectResults()

        }

        // Recalculate the state against the latest document off the main thread
        private fun Observable<ViewState>.calculate(documentStream: Observable<Document>): Observable<ViewState> = this
                .withLatestFrom(documentStream, CalculateWithLatestFromCombiner<ViewState, Document, Pair<ViewState, Long>>())
                .observeOn(Schedulers.io())
                .switchMapSingle(CalculateDepositViewState)
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Hosts the deposit request page for one document, taking the document id and type from its
     * argument Bundle.
     */
    class Controller(args: Bundle) :

            BaseDataBindingController<EditDocumentPaymentRequest.ViewModel, PageEditDocumentPaymentRequestBinding>(args),

        BlockupPage {

        companion object {

            private const val EXTRA_DOCUMENT_ID = "documentId"
            private const val EXTRA_DOCUMENT_TYPE = "document_type"

            /**
             * Builds the Bundle with the two keys that the constructor reads back.
             */
            fun create(documentId: String, docType: DocumentType): Controller =
                    Controller(Bundle().also {
                        it.putString(EXTRA_DOCUMENT_ID, documentId)
                        it.putSerializable(EXTRA_DOCUMENT_TYPE, docType)
                    })
        }

        /**
         * The cast throws when the Bundle has no document type.
         */
        private val documentType = args.getSerializable(EXTRA_DOCUMENT_TYPE) as DocumentType

        /**
         * Requires write access to deposits for the document's type; any other type throws while
         * the controller is constructed.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = when (documentType) {

            DocumentType.INVOICE -> mapOf(Feature.Name.DEPOSITS_ON_INVOICE to Feature.Toggle.WRITE)
            DocumentType.ESTIMATE -> mapOf(Feature.Name.DEPOSITS_ON_ESTIMATE to Feature.Toggle.WRITE)
            else -> throw IllegalStateException("Unsupported document type: $documentType")
        }

        /**
         * A missing id throws NullPointerException, and Presenter construction throws for types
         * other than invoice and estimate.
         */
        override val presenter = Presenter(args.getString(EXTRA_DOCUMENT_ID)!!, documentType)

        override val layoutId: Int
            get() = R.layout.page_edit_document_payment_request

        override val toolbarTitle: String by bindString(R.string.deposit_screen_title)

        override val menuResId: Int?
            get() = R.menu.generic_save

        /**
         * Adds back navigation after the base toolbar setup.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The spinner lists PERCENTAGE first and FIXED second, and DepositTypeLabel supplies
            // the text for each entry.
            dataBinding.typeSpinnerDataSet =
                    listOf(Document.Content.Deposit.Type.PERCENTAGE, Document.Content.Deposit.Type.FIXED)
            dataBinding.typeSpinnerItemMappingFunc =
                    ItemMappingArrayAdapter.Mapping(DepositTypeLabel::invoke)
            // Gives the binding the app locale.
            dataBinding.locale = Locales.app
        }

        /**
         * Creates a new ControllerViewModel bound to this controller.
         */
        override fun viewModel(): ViewModel = ControllerViewModel(this)
    }

}
