/*
 * Drives the editor screen for invoices, estimates, credit memos and purchase orders. A Presenter
 * builds reactive streams from the DAOs and passes them to the view model's role-specific bind
 * functions. A Controller hosts the element list, toolbar, floating action bar and a child router
 * that shows previews. The Presenter's onCreate must run before bind, because it fixes documentId
 * and builds the messaging and renderable presenters that bind hands on. Edits go to an editable
 * copy, and that copy is refreshed from the persisted document only while the save state reads as
 * saved. The Controller's documentSaveStateSubject holds that save state, survives view-state
 * saving, and drives menus, the action bar, the add-item button and any open preview.
 */
package com.evmemex.document.edit

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.Presenter as EvmemexPresenter
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.animation.EditDocumentLayoutTransition
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.behavior.DocumentEditAppBarBehavior
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.changehandler.RevealAndMoveChangeHandler
import com.evmemex.controller.getTopController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.name
import com.evmemex.di.LazyInjector
import com.evmemex.document.DocumentMessagingPresenter
import com.evmemex.document.EstimateActionPresenter
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.SimpleDocumentMessagingPresenter
import com.evmemex.document.edit.DocumentViewModels.Render
import com.evmemex.document.edit.DocumentViewModels.SaveState
import com.evmemex.document.job.CreateDocumentJob
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.page.EmptyPage
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.PaymentOptionsPresenter
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.payments.stripe.BankTransferPaymentOptionsPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.spotlight.SimpleSpotlightController
import com.evmemex.spotlight.SpotlightController
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.toTrackingObject
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.PageResultData
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.documentFetchingText
import com.evmemex.uipattern.featureName
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.widget.DragAndDeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.evmemex.bindDrawable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

object EditDocument {

    /**
     * Screen name used for tracking and for loading spotlights. The when has no else branch, so
     * adding a document type without a branch here fails to compile.
     */
    val DocumentType.screenName: ScreenName
        get() = when (this) {
            DocumentType.INVOICE -> ScreenName.INVOICE_EDIT
            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_EDIT
            DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_EDIT
            DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_EDIT
        }

    /**
     * The page result of the editor: the id of the document that was saved, as the value the pages that open it read.
     */
    data class DocumentResult(val documentId: String) : PageResultData {
        override val value: String get() = documentId
    }

    //region View Models

    data class Features(
        var document: Optional<Feature> = None,
        var cardsEnabled: Optional<Feature> = None,
        var paypalEcEnabled: Optional<Feature> = None,
        var emailTrackingEnabled: Optional<Feature> = None,
        var paymentRemindersEnabled: Optional<Feature> = None,
        var recurringInvoiceEnabled: Optional<Feature> = None,
        var settingeEnabled: Optional<Feature> = None,
        var sign: Optional<Feature> = None,
        var depositsOnInvoice: Optional<Feature> = None,
        var depositsOnEstimate: Optional<Feature> = None,
        var estimatePayable: Optional<Feature> = None,
        var paymentEnablement: Boolean = false,
        var bankTransfer: Optional<Feature> = None,
        var changeCardPayments: Optional<Feature> = None,
        var changePayPalEc: Optional<Feature> = None,
        var rocketLoans: Optional<Feature> = None
    ) {
        /**
         * Whether the document's feature grants write access, with the feature itself; the send
         * actions check it.
         */
        val send: Pair<Boolean, Feature>
            get() = document.value.let { it.hasWriteAccess to it }
    }

    /**
     * Every role the editor's view model plays, gathered into one type. Controller.viewModel
     * implements it by delegating each role to its own implementation object.
     */
    interface ViewModel :
        DocumentViewModels.State,
        DocumentViewModels.Customer,
        DocumentViewModels.Item,
        DocumentViewModels.Attachment,
        DocumentViewModels.Tracking,
        DocumentViewModels.Details,
        DocumentViewModels.Render,
        DocumentViewModels.Persistence,
        DocumentViewModels.PageResult,
        DocumentViewModels.Payments,
        DocumentViewModels.PaymentsEnablement,
        DocumentViewModels.Action,
        LoadingViewModel,
        ErrorViewModel,
        AdapterViewModel<Any, ViewDataBinding>,
        ConfirmExitViewModel,
        PageResultViewModel<Any>,
        BottomSheetMenuViewModel,
        DeleteViewModel,
        Session.AccountFilter
    //endregion

    class Presenter(
        private val docType: DocumentType,
        private val docId: String?,
        private val clientId: String?
    ) : EvmemexPresenter<ViewModel>,
        PresenterResult<DocumentResult> by ResultHandler(),
        TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(
            docType.screenName
        ) {

        private val jobManager: JobManager by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()
        /**
         * Resolved from the type's daoClass and used for the stored copy. Bind reads it to tell
         * whether the document has ever been persisted, and bindAction receives it.
         */
        private val persistentDocumentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(
            docType.daoClass
        )
        /**
         * Resolved from the type's ephemeralDaoClass and used for the editable copy. onCreate
         * creates new documents in it, the role binds write to it, and copyFromPersistent
         * refreshes it from the stored copy.
         */
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(
            docType.ephemeralDaoClass
        )

        private val clientDao: ClientDao by LazyInjector.instance()
        private val fileDao: FileDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val quotaDao: QuotaDao by LazyInjector.instance()
        private val recurringInvoiceDao: RecurringInvoiceDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val i2gMoneyContextDao: I2gMoneyContextDao by LazyInjector.instance()
        internal val canvasDao: CanvasDao by LazyInjector.instance()
        private val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val persistentInvoiceDao: InvoiceDao by LazyInjector.instance()
        private val persistentEstimateDao: EstimateDao by LazyInjector.instance()

        /**
         * One-shot flag. Bind clears it on its first pass, so a later bind of a new view does not
         * fetch again. bindAction receives a lambda that sets it back to true, which makes the
         * next bind fetch once more.
         */
        private var shouldFetchDocumentFromServer = true

        /**
         * Separate tracker for dialogs, handed to most role binds next to the presenter's own
         * tracking.
         */
        private val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(
            docType.screenName,
            false
        )
        /**
         * Lives for the whole presenter rather than one bind. Work added to it by bindAction
         * survives subs being cleared and ends only in onDestroy.
         */
        private val messagingDisposable = CompositeDisposable()
        private val paymentReceiptsPresenter = PaymentReceipts(screenName)
        private val paymentOptionsPresenter = PaymentOptionsPresenter(settingsDao, apiManager)
        private val bankTransferPaymentOptionsPresenter = BankTransferPaymentOptionsPresenter(settingsDao, apiManager)
        private val actionCardTracker = SimpleTrackingPresenter<TrackingObject.ActionCard>(docType.screenName, false)
        /**
         * Shared by the payment-related actions and handed to bindAction. It is built from the
         * injected DAOs, so creating it resolves those lazy fields when the presenter is
         * constructed.
         */
        private val paymentTransactionPresenter = PaymentTransactionPresenter(
            persistentInvoiceDao,
            settingsDao,
            featureDao,
            apiManager
        )
        private val deletePresenter = SimpleDeletePresenter()
        private val estimateActionPresenter = EstimateActionPresenter(persistentEstimateDao)
        /**
         * Set in onCreate with the resolved documentId and read by bind, so bind must not run
         * before onCreate.
         */
        private lateinit var documentMessagingPresenter: DocumentMessagingPresenter<ViewModel>

        private lateinit var renderablePresenter: RenderablePresenter<ViewModel, Unit, Unit>
        /**
         * Kept across binds, so the Opened event is tracked at most once per presenter even when
         * the view is rebound.
         */
        private var hasTrackedOpen: Boolean = false
        /**
         * Either the id passed in or the id of the document onCreate created. Every stream in bind
         * is keyed by it.
         */
        private lateinit var documentId: String


        /**
         * Builds the shared streams once per binding and hands them to each role's bind function.
         * Every subscription, and the connections of the replayed streams, is added to subs, so
         * clearing subs tears down this binding's wiring. The exception is messagingDisposable,
         * which outlives it.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // share() lets the several role binds that take settingsData use one upstream
            // subscription while any of them is subscribed.
            val settingsData = settingsDao.getSettings()
                .async()
                .takeResults()
                .share()

            // replay(1).autoConnect() lets the later firstOrError() callers get the latest
            // document without a second query. The connection is added to subs, so it ends when
            // this bind's subscriptions are cleared.
            val documentData = documentDao.get(documentId)
                .async()
                .takeResults()
                .replay(1)
                .autoConnect(1) { subs += it }


            // Feature set of the edit screen, shared among the item, attachment, details, render,
            // persistence, page-result and payments binds.
            val editDocumentFeatures = featureDao.getFeatureSetStream(FeatureSet.EDIT_DOCUMENT).share()

            val i2gMoneyContextData = i2gMoneyContextDao.getI2gMoney()
                .async()
                .takeResults()
                .share()

            // Combines the features looked up for these names with the trial payment-enablement
            // preference. A new emission of either side builds a fresh Features object, so a slot
            // whose feature disappears from the list returns to None.
            val featureData = Observable
                .combineLatest(
                    featureDao.allByFeatureNames(
                        listOf(
                            docType.featureName,
                            Feature.Name.CARD_PAYMENTS,
                            Feature.Name.PAYPAL_EC,
                            Feature.Name.EMAIL_TRACKING,
                            Feature.Name.PAYMENT_REMINDERS,
                            Feature.Name.SETTINGS,
                            Feature.Name.SCHEDULE,
                            Feature.Name.SIGNING,
                            Feature.Name.DEPOSITS_ON_INVOICE,
                            Feature.Name.DEPOSITS_ON_ESTIMATE,
                            Feature.Name.ESTIMATE_PAYABLE,
                            Feature.Name.STRIPE_ACH_DEBIT,
                            Feature.Name.CHANGE_CARD_PAYMENTS,
                            Feature.Name.CHANGE_PAYPAL_EC,
                            Feature.Name.ROCKET_LOANS
                        )
                    )
                        .async()
                        .takeResults(),
                    preferenceDao.get(I2GPreference.TRIAL_PAYMENT_ENABLEMENT)
                        .async()
                        .takeResults(),
                    toPair()
                )
                .map { result ->
                    val features = Features()
                    // The pair comes from toPair: the feature list first, then the preference
                    // value.
                    val (featureList, paymentEnablement) = result
                    // Each returned feature fills the slot for its name. Branches are tried in
                    // order, so the document type's own feature name is matched first, and names
                    // that match no branch are ignored. For example, a list holding only
                    // CARD_PAYMENTS and SIGNING sets cardsEnabled and sign, and leaves every other
                    // optional as None.
                    featureList
                        .forEach { feature ->
                            when {
                                feature.name == docType.featureName -> features.document =
                                    feature.toOptional()
                                feature.name == Feature.Name.CARD_PAYMENTS -> features.cardsEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.PAYPAL_EC -> features.paypalEcEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.EMAIL_TRACKING -> features.emailTrackingEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.PAYMENT_REMINDERS -> features.paymentRemindersEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.SETTINGS -> features.settingeEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.SCHEDULE -> features.recurringInvoiceEnabled =
                                    feature.toOptional()
                                feature.name == Feature.Name.SIGNING -> features.sign =
                                    feature.toOptional()
                                feature.name == Feature.Name.DEPOSITS_ON_INVOICE -> features.depositsOnInvoice =
                                    feature.toOptional()
                                feature.name == Feature.Name.DEPOSITS_ON_ESTIMATE -> features.depositsOnEstimate =
                                    feature.toOptional()
                                feature.name == Feature.Name.ESTIMATE_PAYABLE -> features.estimatePayable =
                                    feature.toOptional()
                                feature.name == Feature.Name.STRIPE_ACH_DEBIT -> features.bankTransfer =
                                    feature.toOptional()
                                feature.name == Feature.Name.CHANGE_CARD_PAYMENTS -> {
                                    features.changeCardPayments = feature.toOptional()
                                }
                                feature.name == Feature.Name.CHANGE_PAYPAL_EC -> {
                                    features.changePayPalEc = feature.toOptional()
                                }
                                feature.name == Feature.Name.ROCKET_LOANS -> {
                                    features.rocketLoans = feature.toOptional()
                                }
                            }
                        }
                    // Assigned to a Boolean field, so the preference stream yields the plain flag,
                    // not an Optional.
                    features.paymentEnablement = paymentEnablement
                    features
                }
                .share()

            // Each Features value is pushed to provideReadOnlyProcessingData together with
            // canvasDao and a two-argument callback. That callback ignores its arguments and
            // forces the view model to re-render.
            subs += featureData
                .map { features ->
                    Triple(features, canvasDao, { _: Any, _: Any -> viewModel.forceReRendering() })
                }
                .bind(viewModel.provideReadOnlyProcessingData)

            // The persisted result is wrapped as Optional. An absent one means the document has never
            // been persisted.
            val persistentDocumentStream = persistentDocumentDao.get(documentId)
                .async()
                .map { it.result.toOptional() }
                .share()

            // True while the persisted document is absent. It is replayed so later firstOrError
            // readers, such as the open tracking, get the last value at once. Its connection joins
            // subs like documentData's does.
            val isNewDocumentStream = persistentDocumentStream
                .map { !it.isPresent }
                .replay(1)
                .autoConnect(1) { subs += it }

            // Refresh the editable copy from the persisted document while it is not being edited
            subs += Observables.combineLatest(persistentDocumentStream.filterSome(), viewModel.onSaveStateChanges)
                .filter { (_, saveState) -> saveState.isSaved }
                .subscribe {
                    // Overwrites the editable copy only when the save state reads as saved, also
                    // when the stored copy landed before the state turned saved. A stored-document
                    // update arriving mid-edit therefore does not discard the user's changes.
                    documentDao.copyFromPersistent(
                        documentId,
                        overrideIfExists = true
                    ).asyncSubscribe()
                }


            // Runs at most once per arming of the flag. The flag is cleared before the stream is
            // built, so a rebind while this fetch is still running does not start a second one.
            if (shouldFetchDocumentFromServer) {
                shouldFetchDocumentFromServer = false

                // Gated by filterConnected on rxNetwork. It reads the current editable document
                // once and skips documents with no server id. It emits isPartial, then runs the
                // type's get job in the background. Completion maps to (partial, true); an error,
                // or no completion within 30 seconds, maps to (partial, false). For example, a
                // partial document whose fetch takes 31 seconds yields (true, false).
                val stream =
                    Observable.just(Unit)
                        .filterConnected(rxNetwork)
                        .switchMapSingle {
                            // One read of the replayed document. firstOrError errors with
                            // NoSuchElementException if documentData completes before emitting
                            // anything.
                            documentData
                                .firstOrError()
                        }
                        .filter { document -> !document.serverId.isNullOrEmpty() }
                        .map { document -> document.isPartial }
                        .doOnNext {
                            // Loading is shown only for partial documents. Both subscribers below
                            // therefore hide it, which does nothing visible for a full document.
                            if (it) {
                                viewModel.showLoading(docType.documentFetchingText)
                            }
                        }
                        .switchMap { partialFetch ->
                            jobManager.addRxJobInBackground(docType.createGetJob(documentId))
                                .onCompleteEmitUnit()
                                .map { partialFetch to true }
                                .timeout(30000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .onErrorReturnItem(partialFetch to false)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .share()

                // A partial document whose fetch failed or timed out. The type's fetch-timeout
                // dialog is shown, and loading is hidden only when that dialog emits.
                subs += stream
                    .filter { it.first && !it.second }
                    .switchMap {
                        viewModel.showFetchTimeoutDialog(docType)
                    }
                    .subscribe { viewModel.hideLoading() }

                // Every other outcome just hides loading. The job's own failures were already
                // turned into (partial, false), so errors that reach here come from the steps
                // before it. They go to errorUi.
                subs += stream
                    .filter { !(it.first && !it.second) }
                    .subscribe({ viewModel.hideLoading() }, { error ->
                        viewModel.hideLoading()
                        viewModel.errorUi.accept(error)
                    })
            }

            // Checked once per bind on the first editable document. A document with no server id
            // gets a CreateDocumentJob queued in the background.
            subs += documentData
                .firstOrError()
                .toObservable()
                .subscribe { doc ->
                    if (doc.serverId.isNullOrEmpty()) {
                        jobManager.addJobInBackground(
                            CreateDocumentJob(docType, documentId)
                        )
                    }
                }

            // Every document or settings change refreshes the trackable object, with banking and
            // Ccp availability fixed to false. Only while hasTrackedOpen is false does it go on to
            // pair the data with isNewDocumentStream and track Opened. The empty error handler
            // drops any error.
            subs += Observable
                .combineLatest(
                    documentData,
                    settingsData,
                    toPair()
                )
                .map { (doc, settings) ->
                    doc.toTrackingObject(settings, isBankingAvailable = false, isCcpAvailable = false)
                }
                .doOnNext { provideTrackable(it) }
                .filter { !hasTrackedOpen }
                .switchMapSingle { data ->
                    isNewDocumentStream
                        .firstOrError()
                        .map { data to it }
                }
                .subscribe({ pair ->
                    hasTrackedOpen = true
                    // Opened receives true when a persisted copy already existed, and false for a
                    // document that has never been stored.
                    val isNewDocument = pair.second
                    trackAction(
                        TrackingAction.Opened(!isNewDocument)
                    )
                }, {})


            // The role binds below all take the shared streams built above. Each returns a
            // disposable that joins subs, so one clear ends them all.
            subs += viewModel.bindCustomer(
                docType, documentId, documentDao,
                clientDao, this,
                isNewDocumentStream
            )

            subs += viewModel.bindItem(
                docType, documentId, documentData, settingsData, editDocumentFeatures,
                documentDao, this, dialogTrackingPresenter
            )

            subs += viewModel.bindAttachment(
                docType, documentId, editDocumentFeatures, documentData,
                documentDao, apiManager, fileDao, this, dialogTrackingPresenter
            )

            subs += viewModel.bindDetails(
                docType, documentId, documentData,
                documentDao, settingsData, editDocumentFeatures
            )

            subs += viewModel.bindRender(
                documentId, documentData, settingsData, i2gMoneyContextData,
                editDocumentFeatures, rxNetwork, preferenceDao, actionCardTracker,
                featureData, recurringInvoiceDao
            )

            // Gets the presenter-wide messagingDisposable and the lambda that re-arms the server
            // fetch for the next bind, besides the shared streams and helper presenters.
            subs += viewModel.bindAction(
                docType, documentId, documentData,
                featureData, persistentDocumentDao, recurringInvoiceDao, featureDao,
                quotaDao, canvasDao, preferenceDao,
                apiManager, rxNetwork, messagingDisposable,
                paymentTransactionPresenter, paymentReceiptsPresenter,
                renderablePresenter,
                documentMessagingPresenter,
                this, dialogTrackingPresenter, deletePresenter,
                { shouldFetchDocumentFromServer = true }
            )

            // docId == null tells bindPersistence that onCreate created this document. That
            // differs from isNewDocumentStream, which reflects whether a persisted copy exists
            // yet.
            subs += viewModel.bindPersistence(
                docId == null, docType, documentId, documentData, settingsData, editDocumentFeatures,
                isNewDocumentStream, jobManager, documentDao, clientDao,
                dialogTrackingPresenter, this
            )

            subs += viewModel.bindPageResult(
                documentId, editDocumentFeatures,
                documentDao, clientDao, fileDao, settingsDao, apiManager, dialogTrackingPresenter
            )

            subs += viewModel.bindPayments(
                docType, documentId, documentData, settingsData, i2gMoneyContextData,
                editDocumentFeatures, bankTransferPaymentOptionsPresenter, documentDao,
                canvasDao, this, dialogTrackingPresenter, apiManager, preferenceDao, actionCardTracker
            )

            subs += viewModel.bindState(
                isNewDocumentStream, documentData, rxNetwork
            )

            subs += viewModel.bindTracking(this)
        }

        /**
         * With no docId, creates an editable document for clientId, which may be null. It reads
         * createdId before the creation is started with asyncSubscribe, so documentId is known
         * before bind runs.
         */
        override fun onCreate() {
            super.onCreate()
            docId?.let {
                documentId = it
            } ?: run {
                val documentCreation = documentDao.create(clientId)
                documentId = documentCreation.createdId
                documentCreation.asyncSubscribe()
            }

            // Built only after documentId is fixed, since both presenters are keyed by it.
            documentMessagingPresenter = SimpleDocumentMessagingPresenter<ViewModel>(
                docType, documentId
            )

            renderablePresenter = DocumentRenderablePresenter(
                docType, documentId
            )
        }

        /**
         * Ends the messaging work bindAction started over all binds; the per-bind subs are cleared
         * elsewhere.
         */
        override fun onDestroy() {
            super.onDestroy()
            messagingDisposable.clear()
        }
    }

    /**
     * Editor page: reads the document type, document id, client id and new-document flag from its
     * arguments, builds the Presenter from them, and owns the layout state that the role
     * implementations drive.
     */
    class Controller(args: Bundle) :
        BaseDataBindingController<ViewModel,
                PageEditInvoiceBinding>(args),
        QuotaPage,
        BlockupPage,
        ListStateManager by ListStateManagerDelegate() {

        companion object {
            private const val ARG_DOCUMENT_TYPE = "document_type"
            private const val ARG_DOCUMENT_ID = "document_id"
            private const val ARG_IS_NEW_DOCUMENT = "is_new_document"
            private const val ARG_CLIENT_ID = "client_id"

            /**
             * isNewDocument defaults to invId == null. When animationCenterCoordinates is given,
             * the page opens with a reveal-and-move change handler centred on that point.
             */
            fun create(
                invId: String?,
                docType: DocumentType = DocumentType.INVOICE,
                isNewDocument: Boolean = invId == null,
                animationCenterCoordinates: Point? = null,
                clientId: String? = null
            ): EditDocument.Controller {
                val args = Bundle()
                // A null invId is stored as null and read back as null below, which makes the
                // Presenter create a new document.
                args.putString(ARG_DOCUMENT_ID, invId)
                args.putSerializable(ARG_DOCUMENT_TYPE, docType)
                args.putBoolean(ARG_IS_NEW_DOCUMENT, isNewDocument)
                args.putString(ARG_CLIENT_ID, clientId)

                val controller = EditDocument.Controller(args)

                if (animationCenterCoordinates != null) {
                    controller.overrideChangeHandler(
                        RevealAndMoveChangeHandler(animationCenterCoordinates)
                    )
                }

                return controller
            }
        }

        private val drawableIconClose: Drawable by bindDrawable(R.drawable.ic_close_black_24dp)
        private val drawableIconBack: Drawable by bindDrawable(R.drawable.ic_arrow_back_black_24dp)

        /**
         * Records whether the balance container was visible when togglePreview last ran. Leaving
         * preview passes its negation to shiftActionBar.
         */
        private var isBalanceDueSticky: Boolean = false
        var isPreviewing: Boolean = false
            private set
        private val isNewDocument = args.getBoolean(ARG_IS_NEW_DOCUMENT)
        private val documentType = args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType
        private val documentId = args.getString(ARG_DOCUMENT_ID)

        override val layoutId: Int = R.layout.page_edit_invoice
        override val menuResId: Int = R.menu.document_edit
        override val toolbarTitle: String = ""

        /**
         * Receives a possibly null documentId. The Presenter then creates the document itself, for
         * the client id from the arguments.
         */
        override val presenter: Presenter =
            Presenter(documentType,
                documentId,
                args.getString(ARG_CLIENT_ID)
            )

        /**
         * Single-entry map that requires write access to the feature matching the document type.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            when (documentType) {
                DocumentType.INVOICE -> {
                    Feature.Name.INVOICES to Feature.Toggle.WRITE
                }
                DocumentType.ESTIMATE -> {
                    Feature.Name.ESTIMATE to Feature.Toggle.WRITE
                }
                DocumentType.CREDIT_MEMO -> {
                    Feature.Name.CREDIT_MEMO to Feature.Toggle.WRITE
                }
                DocumentType.PURCHASE_ORDER -> {
                    Feature.Name.PURCHASE_ORDER to Feature.Toggle.WRITE
                }

            }.run { mapOf(this) }

        /**
         * Quotas apply only when creating: an existing document maps to an empty list, and a new
         * estimate to [ESTIMATES].
         */
        override val associatedQuotas: List<Quota.Name> =
            if (!isNewDocument) {
                listOf()
            } else {
                when (documentType) {
                    DocumentType.INVOICE -> {
                        listOf(Quota.Name.INVOICES)
                    }
                    DocumentType.ESTIMATE -> {
                        listOf(Quota.Name.ESTIMATES)
                    }
                    DocumentType.CREDIT_MEMO -> {
                        listOf(Quota.Name.CREDIT_MEMOS)
                    }
                    DocumentType.PURCHASE_ORDER -> {
                        listOf(Quota.Name.PURCHASE_ORDERS)
                    }
                }
            }

        /**
         * Set by mapPageResults from the returning page's request code, and null for any other
         * code.
         */
        var scrollTo: Render.Button? = null

        /**
         * -1 equals RecyclerView.NO_POSITION, so evaluateFABAndBalanceDue skips the add-item or
         * balance check until a real position is set.
         */
        var addItemButtonPosition: Int = -1
        var balanceDuePosition: Int = -1

        private val layoutTransition = EditDocumentLayoutTransition()

        /**
         * Ensures the initial save state is applied to menus and the action bar only on the first
         * view creation. Later views rely on the restored state.
         */
        private var firstTimeSetup = false
        /**
         * When true, dragging reorders only between items of the same type.
         */
        var separatePartLabor: Boolean = false
        lateinit var subpageRouter: Router

        var hasShownOfflineMessage = false


        /**
         * Starts as EDITING for a new document and SAVED for an existing one. createDefault gives
         * it a value from the start, so the value!! reads in this class never see null.
         */
        val documentSaveStateSubject
                : BehaviorSubject<SaveState> =
            BehaviorSubject.createDefault(if (isNewDocument) SaveState.EDITING else SaveState.SAVED)



        /**
         * Layout id and stable id of each row come from AdapterItemLayoutId and AdapterItemId,
         * applied to the adapter data with nulls removed and the row position.
         */
        private val adapter =
            RxDataAdapter<Any, ViewDataBinding>(
                { data, position -> AdapterItemLayoutId(data.filterNotNull(), position) },
                { data, position -> AdapterItemId(data.filterNotNull(), position) }
            )

        /**
         * Tied to this controller. init loads it for the type's screen name, and each
         * updateSaveState reloads it.
         */
        private val spotlightController: SpotlightController = SimpleSpotlightController().also { it.setBaseController(this) }

        init {
            spotlightController.loadForScreenName(documentType.screenName)
        }

        /**
         * One object with each role delegated to its own implementation; they share the adapter,
         * dataBinding and this controller. It uses activity!!, so it must only be called while
         * attached. Payments receives two adapter click streams: setup-card clicks mapped to Unit,
         * and banner clicks mapped to their bucket.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            DocumentViewModels.State by DocumentStateImpl(this, dataBinding),
            DocumentViewModels.Customer by DocumentCustomerImpl(
                this,
                adapter = adapter
            ),
            DocumentViewModels.Item by DocumentItemImpl(this, adapter, dataBinding),
            DocumentViewModels.Attachment by DocumentAttachmentImpl(
                this, adapter, dataBinding
            ),
            DocumentViewModels.Details by SharedDocumentDetailsImpl(
                DocumentDetailsImpl(
                    controller = this,
                    adapter = adapter,
                    dataBinding = dataBinding
                )
            ),
            DocumentViewModels.Render by DocumentRenderImpl(this, adapter, dataBinding, this),
            DocumentViewModels.Action by DocumentActionImpl(this, dataBinding),
            DocumentViewModels.Persistence by DocumentPersistenceImpl(this, dataBinding),
            DocumentViewModels.Payments by DocumentPaymentsImpl(adapter, dataBinding,
                adapter.itemClicks { it.item is DocumentComponent.SetupOnlinePaymentsCardElement }.map {},
                adapter.itemClicks { it.item is DocumentComponent.StripeNextBestActionBannerElement }
                    .map { (it as DocumentComponent.StripeNextBestActionBannerElement).bucket }),
            DocumentViewModels.PaymentsEnablement by SharedPaymentEnablementImpl(PaymentsEnablementImpl(activity!!)),
            DocumentViewModels.Tracking by DocumentTrackingImpl(this),
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            ConfirmExitViewModel by SimpleConfirmExitViewModel(),
            PageResultViewModel<Any> by SimplePageResultViewModel<Any>(),
            DeleteViewModel by SimpleDeleteViewModel(this),
            AdapterViewModel<Any, ViewDataBinding> by SimpleAdapterViewModel(
                adapter, DocumentItemBinder
            ),
            BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(activity!!) {}


        /**
         * togglePreview later swaps the navigation icon between back, while previewing, and close,
         * while editing.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Request code 2 selects ATTACH_PHOTOS, 3 selects ADD_ITEM, and any other code resets
         * scrollTo to null. The result itself is returned unchanged.
         */
        override fun mapPageResults(pageResult: BaseController.PageResult<*>):
                BaseController.PageResult<*> {
            scrollTo = when (pageResult.requestCode) {
                2 -> Render.Button.ATTACH_PHOTOS
                3 -> Render.Button.ADD_ITEM
                else -> null
            }
            super.mapPageResults(pageResult)
            return pageResult
        }

        /**
         * Saves the list position, the current save state and the preview flag so
         * onRestoreViewState can rebuild the same screen.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveListState(
                dataBinding.elementsList.layoutManager as LinearLayoutManager,
                outState
            )

            outState.putSerializable("STATE_SAVED", documentSaveStateSubject.value)
            outState.putSerializable("STATE_PREVIEWING", isPreviewing)

        }

        /**
         * Restores in order: the list position, the save state pushed into the subject, then the
         * preview flag. Finally it re-runs the button logic and re-applies preview, so the layout
         * matches the restored state.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            captureListState(savedViewState)
            (savedViewState.getSerializable("STATE_SAVED") as? SaveState)?.let {
                documentSaveStateSubject.onNext(it)
            }

            isPreviewing = savedViewState.getBoolean("STATE_PREVIEWING")

            evaluateFABAndBalanceDue()
            togglePreview(isPreviewing)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            setHasOptionsMenu(true)

            // The child router outlives view recreation. It gets an EmptyPage root only once, so a
            // restored preview stays on top.
            subpageRouter = getChildRouter(dataBinding.subpageContainer)
            if (!subpageRouter.hasRootController()) {
                subpageRouter.setRoot(RouterTransaction.with(EmptyPage.Controller.create()))
            }

            // Only rows holding a Document.Content.Item can be dragged or swiped. A move is
            // allowed only onto another item, and only onto one of the same type when
            // separatePartLabor is set.
            adapter.attach(
                controller = this,
                recyclerView = dataBinding.elementsList,
                touchHelperCallback = DragAndDeleteItemTouchHelperCallback(
                    documentType.featureName,
                    { _: RecyclerView, viewHolder: RecyclerView.ViewHolder ->
                        (viewHolder as? SimpleViewHolder<*, *>)?.item is Document.Content.Item
                    },
                    { viewHolder: RecyclerView.ViewHolder ->
                        (viewHolder as? SimpleViewHolder<*, *>)?.item is Document.Content.Item
                    }
                ) { currentViewHolder: RecyclerView.ViewHolder,
                    targetViewHolder: RecyclerView.ViewHolder ->
                    val item = ((currentViewHolder as? SimpleViewHolder<*, *>)?.item as? Document.Content.Item)
                    val target =
                        ((targetViewHolder as? SimpleViewHolder<*, *>)?.item as? Document.Content.Item)
                    item != null && target != null &&
                            (!separatePartLabor || item.type == target.type)
                }
            )

            // collapseAmount is the share of the toolbar height above its scrim trigger, and the
            // parallax multiplier is 1.5 times that, capped at 0.9. For example, height 400 with
            // trigger 300 gives 0.25 and a multiplier of 0.375; with trigger 160 it gives 0.6, and
            // 0.9 after the cap.
            dataBinding.collapsingToolbarLayout.addOnLayoutChangeListener { _, _, top, _, bottom,
                                                                             _, _, _, _ ->
                val height = bottom - top
                val collapseAmount = (height - dataBinding.collapsingToolbarLayout
                    .scrimVisibleHeightTrigger).toFloat() / height
                val multiplier = (1.5f * collapseAmount).coerceAtMost(0.9f)
                (dataBinding.containerEditDetails.layoutParams as CollapsingToolbarLayout.LayoutParams)
                    .parallaxMultiplier = multiplier
            }

            // Each scroll re-decides the add-item button and the balance bar, since both depend on
            // which rows are fully visible.
            dataBinding.elementsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    evaluateFABAndBalanceDue()
                }
            })


            (dataBinding.floatingActionBar.parent as ViewGroup)
                .layoutTransition = layoutTransition

            // Applies the initial state once. The previewTrigger default of false means menus and
            // the action bar are set as well.
            if (!firstTimeSetup) {
                firstTimeSetup = true
                updateSaveState(documentSaveStateSubject.value!!)
            }
        }

        /**
         * Preview pages are shown in the subpage container
         */
        override fun provideRouterForControllerTransaction(
            routerTransaction: RouterTransaction, traverseChildren: Boolean
        ): Router? {
            // Previews open in the child container, so the editor stays underneath and handleBack
            // can close them.
            if (routerTransaction.controller is PreviewDocument.Controller) {
                return subpageRouter
            }
            return super.provideRouterForControllerTransaction(routerTransaction, traverseChildren)
        }

        /**
         * While a preview is on top, Back is handed to it and always consumed. Only when nothing
         * is previewed does the default Back run.
         */
        override fun handleBack(): Boolean {
            subpageRouter.getTopController()?.let {
                if (it is PreviewDocument.Controller) {
                    it.handleBack()
                    // Once Back has closed the preview, the editor leaves its preview mode.
                    if (subpageRouter.getTopController() !is PreviewDocument.Controller) togglePreview(false)
                    return true
                }
            }
            return super.handleBack()
        }

        /**
         * The add-item button tag is 0 or GONE, as set by updateSaveState. While the add-item row
         * sits below the last fully visible row, a tag of 0 with no preview shows the button and a
         * tag of GONE hides it; once the row is visible the button hides. For example, with the
         * last visible row at 5 and add-item at 8 the button shows; scrolling until the last
         * visible row is 9 hides it.
         */
        fun evaluateFABAndBalanceDue() {
            val firstVisibleItemPosition =
                (dataBinding.elementsList.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = (dataBinding.elementsList.layoutManager as LinearLayoutManager)
                .findLastCompletelyVisibleItemPosition()

            if (lastVisibleItemPosition != RecyclerView.NO_POSITION &&
                addItemButtonPosition != RecyclerView.NO_POSITION
            ) {
                if (lastVisibleItemPosition < addItemButtonPosition
                    && dataBinding.fabAddItem.tag == 0 && !isPreviewing
                ) {
                    dataBinding.fabAddItem.show()
                } else if (lastVisibleItemPosition < addItemButtonPosition) {
                    if (dataBinding.fabAddItem.tag == GONE) {
                        dataBinding.fabAddItem.hide()
                    }
                } else {
                    dataBinding.fabAddItem.hide()
                }
            }

            // The balance bar is VISIBLE while its row lies below the visible range and INVISIBLE
            // once the row is reached, so it keeps its layout space. Visibility is checked first,
            // so it is set only on a change.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION &&
                balanceDuePosition != RecyclerView.NO_POSITION
            ) {
                if (lastVisibleItemPosition < balanceDuePosition
                    && dataBinding.balanceContainer.root.visibility != VISIBLE
                ) {
                    dataBinding.balanceContainer.root.visibility = VISIBLE
                } else if (lastVisibleItemPosition >= balanceDuePosition
                    && dataBinding.balanceContainer.root.visibility != INVISIBLE
                ) {
                    dataBinding.balanceContainer.root.visibility = INVISIBLE
                }
            }

        }

        /**
         * Stickiness is read before anything moves. Entering preview shifts the bar, collapses the
         * app bar with animation, stops it scrolling and shows the back icon. Leaving restores
         * scrolling and the close icon. Passing showPreview as previewTrigger stops entering
         * preview from changing the edit and save items or the action bar.
         */
        fun togglePreview(showPreview: Boolean, forSignature: Boolean = false) {
            isBalanceDueSticky = dataBinding.balanceContainer.root.visibility == VISIBLE

            if (showPreview) {
                layoutTransition.shiftActionBar(
                    dataBinding.floatingActionBar,
                    dataBinding.balanceContainer.root,
                    true
                )

                dataBinding.appbarLayout.setExpanded(false, true)
                ((dataBinding.appbarLayout
                    .layoutParams as CoordinatorLayout.LayoutParams)
                    .behavior as DocumentEditAppBarBehavior)
                    .apply {
                        scrollEnabled = false
                    }
                toolbar?.setNavigationIcon(drawableIconBack)

            } else {
                layoutTransition.shiftActionBar(
                    dataBinding.floatingActionBar,
                    dataBinding.balanceContainer.root,
                    !isBalanceDueSticky
                )
                ((dataBinding.appbarLayout
                    .layoutParams as CoordinatorLayout.LayoutParams)
                    .behavior as DocumentEditAppBarBehavior)
                    .apply {
                        scrollEnabled = true
                    }
                toolbar?.setNavigationIcon(drawableIconClose)
            }

            // The preview menu item is hidden while previewing.
            menuHelper.setVisible(R.id.menu_preview, !showPreview)

            isPreviewing = showPreview
            updateSaveState(documentSaveStateSubject.value!!, showPreview)

            // when previewing for a signature, hide save and edit from the menu
            if (forSignature && showPreview) {
                menuHelper.setVisible(R.id.menu_save, false)
                menuHelper.setVisible(R.id.menu_edit, false)
            }
        }

        /**
         * Emits only on a real change. A switch to editing that does not come from preview closes
         * an open preview through handleBack. In that path togglePreview(false) calls back into
         * this method with an equal state, so nothing is emitted twice.
         */
        fun updateSaveState(newState: SaveState, previewTrigger: Boolean = false) {
            if (documentSaveStateSubject.value != newState) {
                documentSaveStateSubject.onNext(newState)

                if (!previewTrigger && newState.isEditing) {
                    (subpageRouter.getTopController() as? PreviewDocument.Controller)?.let {
                        handleBack()
                    }
                }
            }

            val isSaved = newState.isSaved

            // Menus and the action bar change only on save-state updates, not on preview toggles.
            // In this branch the action bar always animates, because previewTrigger is false here.
            if (!previewTrigger) {

                menuHelper.setVisible(R.id.menu_edit, isSaved)
                menuHelper.setVisible(R.id.menu_save, !isSaved)

                if (isSaved) {
                    showActionBar(!previewTrigger)
                } else {
                    hideActionBar(!previewTrigger)
                }
            }

            // The add-item button tag becomes GONE while saved or previewing, which
            // evaluateFABAndBalanceDue reads right after.
            dataBinding.fabAddItem.tag = if (isSaved || isPreviewing) GONE else 0
            evaluateFABAndBalanceDue()

            // On a save, focus moves to the root view and the keyboard is hidden, so no field
            // keeps editing input.
            apply {
                if (newState.isSaved) {
                    dataBinding.root.requestFocus()
                    MikezKeyboardUtil.hideKeyboard(activity!!)
                }
            }

            // after any save action, make sure we toggle Edit/Save for preview
            val previewableController = subpageRouter.getTopController() as? PreviewDocument.Controller
            // An open preview is told whether the document is now being edited, so its Edit and
            // Save controls follow this page.
            previewableController?.toggleEditingState(!isSaved)

            spotlightController.reload()
        }

        /**
         * Shows the signature in the preview on top; does nothing when no preview is open.
         */
        fun triggerSignatureOnPreview() {
            val previewableController = subpageRouter.getTopController() as? PreviewDocument.Controller
            previewableController?.showSignature()
        }


        fun hideActionBar(animate: Boolean = true) {
            dataBinding.floatingActionBar.hide(animate)
        }

        fun showActionBar(animate: Boolean) {
            dataBinding.floatingActionBar.show(animate)
        }

        /**************************************
         *
         * PUBLIC API
         *
         **************************************/

        fun saveStateChanges(): Observable<SaveState> =
            documentSaveStateSubject
                .hide()
                .share()

        /**
         * Reads the subject's value when the Single is subscribed, not when it is created.
         */
        fun currentSaveState(): Single<SaveState> = Single.fromCallable { documentSaveStateSubject.value }

        /**
         * The !! holds because the subject starts with a default value.
         */
        fun currentlyEditing(): Boolean = documentSaveStateSubject.value!!.isEditing
    }

}
