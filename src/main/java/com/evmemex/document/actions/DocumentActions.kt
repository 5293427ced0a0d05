/*
 * Shows the actions screen for one stored document (invoice, estimate, credit memo or purchase
 * order), with its summary, payment, recurring, estimate and QR or card-charge actions. The
 * Controller reads the document id, type and "from edit" flag from its bundle and builds a
 * Presenter from them. Presenter.bind turns the settings, document, feature and money-context
 * queries into published streams, then attaches every click, page-result and rendering
 * subscription to those streams. Only after that does it connect them, so all subscribers share
 * one query and see its first result. Page exits report a DocumentActionResult to the caller, and
 * dirty documents are queued for an edit job when the screen is left or the activity stops.
 */
package com.evmemex.document.actions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.PageResultViewModel
import com.evmemex.app.databinding.PageDocumentActionsBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.growth.BlockupPage
import com.evmemex.page.enableToolbarClose
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.evmemex.Locales
import com.evmemex.Presenter as BasePresenter
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.docTypeAndNumberLabel
import com.evmemex.datastore.model.formattedDueDate
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.hasPaymentTransaction
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isConverted
import com.evmemex.datastore.model.isEstimate
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.isInvoiceAndFullyPaid
import com.evmemex.datastore.model.isNotFullyPaidInvoice
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.datastore.model.getMarkAsSentTitle
import com.evmemex.datastore.model.offlineDocNumberLabel
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.model.sendTitle
import com.evmemex.datastore.model.statusAttribute
import com.evmemex.datastore.model.statusIcon
import com.evmemex.datastore.model.statusLabel
import com.evmemex.datastore.model.totalPayableFormatted
import com.evmemex.datastore.model.feature.payload.StripeDecommissionPayload
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.generated.estimateDeposit
import com.evmemex.deeplink.generated.qrCodeFeature
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.document.DocumentRoutes
import com.evmemex.document.MarkAsSentPresenter
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.edit.EditDocument
import com.evmemex.document.job.CreateDocumentJob
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.document.nextbestaction.NbaHelper
import com.evmemex.document.sentconfirmation.DocumentSentConfirmationController
import com.evmemex.document.toPaymentPresenterReceipt
import com.evmemex.formatShort
import com.evmemex.invoice.InvoicePaymentHistory
import com.evmemex.invoice2goplus.R
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.network.request.toPreviewTransaction
import com.evmemex.payments.ChargeACardRepository
import com.evmemex.payments.ChargeACardRepositoryImpl
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.payments.chargeacard.ChargeCardEducationType
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.preference.I2GPreference
import com.evmemex.qrcode.data.QrCodeFirstRunRepository
import com.evmemex.qrcode.navigation.QrCodeRoutes
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.Quint
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.quad2Quint
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeLatestFromWaitingFirst
import com.evmemex.rx.toPair
import com.evmemex.rx.triple2Quad
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.settings.templateeditor.carousel.TemplateRepository
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.manageScreenName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Groups the view-model contract, presenter, page result and Conductor controller of the document
 * actions screen.
 */
class DocumentActions {

  /**
   * Extends every sub-action view model, so the one object built by the Controller can be bound by
   * this presenter and by each sub-action presenter in bind.
   */
  interface ViewModel : DocumentSendAction.ViewModel,
                        DocumentActionPreviewSection.ViewModel,
                        DocumentDeleteAction.ViewModel,
                        DocumentMoreAction.ViewModel,
                        DocumentRecurringAction.ViewModel,
                        DocumentEstimateAction.ViewModel,
                        DocumentLegacyPdfAction.ViewModel,
                        MarkAsSentViewModel, PaymentReceiptsViewModel, ConfirmExitViewModel, PageResultViewModel<Any> {
    /**
     * bind intercepts these exits to record a page result, then passes each one on to
     * continueExiting so the exit goes ahead.
     */
    override val pageExitEvents: Observable<Unit>
    override val continueExiting: com.evmemex.Consumer<Unit>

    val editClicks: Observable<Unit>
    val doneClicks: Observable<Unit>
    /**
     * Used only while offline for a partial document; each emission from the returned stream sends
     * a BACK navigation.
     */
    fun sendDocumentPending(document: Document): Observable<Unit>
    /**
     * Its Int values are merged with the mark-fully-paid, charge-card and QR-code Int streams into
     * the single input of bindPaymentTransaction.
     */
    val recordPaymentClicks: Observable<Int>
    val transactionHistoryClicks: Observable<Unit>
    val sendReceiptClicks: Observable<Unit>

    /**
     * Every change that is not an enter triggers an EditDocumentJob in bind if the latest document
     * is dirty.
     */
    val controllerChange: Observable<com.bluelinelabs.conductor.ControllerChangeType>

    val markDepositAsPaidClicks: Observable<Unit>

    val showQrCodeClicks: Observable<Int>
    val markAsFullyPaidClicks: Observable<Int>
    val chargeCardClicks: Observable<Int>
    fun showChargeCardError()

    /**
     * Receives the outcome of the legal-terms check made in showI2gCcpChargeACardFlow while
     * online.
     */
    fun showI2gCcpChargeACardFlowAccepted(invoiceId: String, chargeCardEducationType: ChargeCardEducationType, hasAccepted: Boolean)

    override val pageResults: Observable<out BaseController.PageResult<Any>>

    override fun showLoading(message: CharSequence)
    override fun hideLoading()

    val templateRenderingErrorClicks: Observable<Unit>
    /**
     * Receives a fresh ViewState each time any input of the combineLatest in bind changes.
     */
    val render: com.evmemex.Consumer<ViewState>
  }

  /**
   * The defaulted bus and repositories are the only collaborators that callers can swap. The
   * others come from the DI container through the delegates below. fromEditDoc changes what the
   * edit button does.
   */
  class Presenter(
    private val documentId: String,
    private val documentType: DocumentType,
    private val fromEditDoc: Boolean,
    internal val notificationBus: Bus<Bus.Notification.Event> = Bus.Notification,
    private val templateRepository: TemplateRepository = TemplateRepository(),
    private val chargeACardRepository: ChargeACardRepository = ChargeACardRepositoryImpl()
  ) : BasePresenter<ViewModel>,
    TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter<TrackingObject.Document>(documentType.manageScreenName),
    PresenterResult<DocumentActionResult> by ResultHandler<DocumentActionResult>() {

    companion object {}

    /**
     * The DAO class is chosen from documentType, so one presenter serves every document type.
     */
    private val persistentDocumentDao: GenericDocumentDao<out Document, MutableDocument> by getDI().providerDelegateFromType(documentType.kDaoClass)

    private val jobManager: JobManager by getDI().providerDelegate()

    private val invoiceDao: InvoiceDao by getDI().providerDelegate()

    private val settingsDao: SettingsDao by getDI().providerDelegate()

    private val featureDao: FeatureDao by getDI().providerDelegate()

    private val prefDao: PreferenceDao by getDI().providerDelegate()

    private val i2gMoneyContextDao: I2gMoneyContextDao by getDI().providerDelegate()

    private val taskItemDao: TaskItemDao by getDI().providerDelegate()

    private val apiManager: ApiManager by getDI().providerDelegate()

    private val rxNetwork: RxNetwork by getDI().providerDelegate()

    private val recurringInvoiceDao: RecurringInvoiceDao by getDI().providerDelegate()

    internal val navigationBus: Bus<Bus.Navigation.Event> by getDI().providerDelegate()

    private val qrCodeFirstRunRepository: QrCodeFirstRunRepository by getDI().providerDelegate()

    /**
     * The sub-presenters share this document's id and type and are bound into the same
     * CompositeDisposable at the end of bind.
     */
    private val documentActionSendPresenter = DocumentSendAction.Presenter(documentId, documentType)

    /**
     * A delete sets a successful result, so the later exit handler leaves it in place rather than
     * writing a failed one.
     */
    private val documentDeleteActionPresenter = DocumentDeleteAction.Presenter(documentId, documentType) {
      setResult(DocumentActionResult(true, documentId))
    }

    private val documentMoreActionPresenter = DocumentMoreAction.Presenter(documentId, documentType)

    private val documentRecurringAction = DocumentRecurringAction.Presenter(documentId, documentType)

    private val documentConvertAction = DocumentEstimateAction.Presenter(documentId, documentType, invoiceDao)

    private val documentLegacyPdfAction = DocumentLegacyPdfAction.Presenter(documentId, documentType)

    private val previewSectionPresenter = DocumentActionPreviewSection.Presenter<ViewModel>(documentId, documentType)

    /**
     * screenName comes from the SimpleTrackingPresenter delegate, which is created from
     * documentType.manageScreenName.
     */
    private val paymentReceiptsPresenter = PaymentReceipts(screenName)
    private val paymentTransactionPresenter = PaymentTransactionPresenter(invoiceDao, settingsDao, featureDao, apiManager)

    private val markAsSentPresenter = MarkAsSentPresenter()

    /**
     * Cleared before leaving through the Done button or through Edit when opened from the editor.
     * The exit handler then skips the BACK tap tracking.
     */
    private var trackExitEvent = true
    /**
     * getAndSet(false) lets only the first bind on this instance queue a server fetch, even if
     * bind runs again.
     */
    private val shouldFetchDocument = AtomicBoolean(true)

    private val templateRenderingErrorTracker = DocumentTemplateRenderingAlertTracker(documentType.manageScreenName)

    override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
      // publish() keeps these queries silent until connect() at the end of bind. Every subscriber
      // below is attached first and sees the first result of one shared query.
      val settings = settingsDao.getSettings().async().takeResults().publish()
      val document = persistentDocumentDao.get(documentId).async().takeResults().publish()
      val i2gMoney = i2gMoneyContextDao.getI2gMoney().async().takeResults().publish()
      val networkChanges = rxNetwork.connectedChanges().observeOn(AndroidSchedulers.mainThread())
      val features = featureDao.getByFeatureSet(FeatureSet.DOC_ACTION).async().takeResults().publish()
      val showNewLabel = qrCodeFirstRunRepository.showNewLabel()
      // The tracking subscription uses the same published document and settings streams.
      subs += provideDocumentTrackable(document, settings).subscribe()

      // Only invoices that have a serverId look up a recurring schedule. Any other document yields
      // an absent Optional, so combineLatest still gets a value. switchMap drops the old lookup
      // whenever the document emits again.
      val recurringInvoice = document.switchMap { doc ->
        if (doc.docType == DocumentType.INVOICE && doc.serverId != null) {
          recurringInvoiceDao.getByInvoiceServerId(doc.serverId!!).async().map { Optional(it.result) }
        } else {
          Observable.just(Optional.absent())
        }
      }

      // Runs once per bind and only when offline. It waits for the first document after connect,
      // and if the document is partial it hands it to the view, then navigates back once the
      // view's stream emits.
      subs += Observable.just(Unit).filterNotConnected(rxNetwork)
        .switchMapSingle { document.firstOrError() }
        .filter { it.isPartial }
        .switchMap { doc ->
          viewModel.sendDocumentPending(doc)
        }.subscribe {
          navigationBus.send(Bus.Navigation.Event.BACK)
        }

      // Runs once per bind while online, for documents already on the server, and queues the
      // type-specific get job. For a complete local copy, errors are swallowed silently. For a
      // partial copy, a loading indicator shows and any error goes to errorUi.
      subs += Observable.just(Unit).filterConnected(rxNetwork)
        .switchMapSingle { document.firstOrError() }
        .filter { it.serverId != null }
        .filter { shouldFetchDocument.getAndSet(false) }
        .flatMapCompletable { doc ->
          val docType = doc.docType
          jobManager.fancyAddRxJobInBackground(docType.createGetJob(documentId))
            .let {
              if (!doc.isPartial) {
                it.onErrorComplete()
              } else {
                it.doOnSubscribe {
                  viewModel.showLoading()
                }.doFinally {
                  viewModel.hideLoading()
                }.onErrorComplete(viewModel.errorUi)
              }
            }
        }.subscribe()

      // The conversion label follows the latest document, since switchMap drops the previous label
      // stream.
      val estimateLabel = document.switchMap(documentConvertAction::estimateConversionLabel)

      // Checks whether the document's template style can be rendered locally. The negated value
      // reaches ViewState in toViewState.
      val canRenderTemplate = document.switchMap { doc ->
        templateRepository.canRenderTemplate(doc.content.settings.rendering.template.styleV2)
      }

      // share() lets the combineLatest and both charge-card click paths reuse one provider
      // subscription.
      val chargeACardProvider =
        chargeACardRepository.getChargeACardProvider(documentId).share()

      val allPageResults =
        viewModel.pageResults.observeOn(AndroidSchedulers.mainThread())

      val requiredBusInfoPages = allPageResults
        .filter { it.requiredBusinessInfo() }

      subs += viewModel.pageResults
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.isBusinessInfoPage() }
        .map { }
        .subscribe()

      // Starts with false so combineLatest can emit before any business-info page returns. Each
      // required-info page result then emits isRequiredInfoSet(). Only if that result stream
      // completes does a 5000 ms timer emit true.
      val needsRequiredBusInfo = Observable.merge(
        Observable.just(false),
        requiredBusInfoPages
          .map { it.isRequiredInfoSet() }
          .concatWith(Observable.timer(5000, TimeUnit.MILLISECONDS).map { true })
      ).observeOn(AndroidSchedulers.mainThread())

      // Emits nothing until all nine inputs have produced a value, including the published streams
      // that connect at the end of bind. After that, any single change rebuilds the whole
      // ViewState.
      subs += Observables.combineLatest(
        document,
        recurringInvoice,
        networkChanges,
        features,
        estimateLabel,
        canRenderTemplate,
        needsRequiredBusInfo,
        showNewLabel,
        chargeACardProvider) { doc, recurring, isOnline, docActionFeatures, conversionLabel, canRenderTemplate, showBusInfoRequired, showQrCodeNewBadge, chargeACardProviderInfo ->
        toViewState(doc, recurring, isOnline, docActionFeatures, conversionLabel, canRenderTemplate, showBusInfoRequired, showQrCodeNewBadge, chargeACardProviderInfo)
      }.bind(viewModel.render)

      // When opened from the editor, going back returns to that editor rather than pushing another
      // one, and the exit is not tracked as a BACK tap.
      subs += viewModel.editClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT))
        .subscribe {
          val event: Bus.Navigation.Event = if (fromEditDoc) {
            trackExitEvent = false
            Bus.Navigation.Event.BACK
          } else {
            Bus.Navigation.Event.GoTo(EditDocument.Controller.create(documentId, documentType), FadeChangeHandler())
          }
          navigationBus.send(event)
        }

      // Records success before navigating, so the exit handler does not overwrite it with a failed
      // result.
      subs += viewModel.doneClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DONE))
        .subscribe {
          trackExitEvent = false
          setResult(DocumentActionResult(true, documentId))
          navigationBus.send(Bus.Navigation.Event.BACK)
        }

      // Document Actions
      val qrCodeClicks =
        viewModel.showQrCodeClicks
          .withLatestFromWaitingFirst(document, toPair())
          .withLatestFromWaitingFirst(settings, pair2Triple())
          .withLatestFromWaitingFirst(i2gMoney, triple2Quad())
          .withLatestFromWaitingFirst(features, quad2Quint())
          .share()
      // Pairs each click with the latest document, settings, money context and features into a
      // Quint whose first element is the clicked Int. share() gives the several industry-code
      // checks below one upstream chain.
      val chargeCardNavWithDocId =
        viewModel.chargeCardClicks
          .withLatestFromWaitingFirst(document, toPair())
          .withLatestFromWaitingFirst(settings, pair2Triple())
          .withLatestFromWaitingFirst(i2gMoney, triple2Quad())
          .withLatestFromWaitingFirst(features, quad2Quint())
          .share()

      // With false, this yields the QR clicks that can proceed. The call with true further down
      // routes the rest to the industry screen.
      val qrCodeNeedsIndustry = IndustryCodeNeededHelper.userActionNeedsIndustry(qrCodeClicks, false)

      val chargeACardNeedsIndustry = IndustryCodeNeededHelper.userActionNeedsIndustry(chargeCardNavWithDocId, false)

      // Only clicks while the provider is not i2g card processing
      val chargeACardClicks = chargeACardNeedsIndustry
        .switchMap { click ->
          chargeACardProvider
            .take(1)
            .filter { it !is ChargeACardProviderInfo.I2gCcp }
            .map { click }
        }

      // A second check on the same shared clicks feeds the card-processing path, separately from
      // the non-card-processing path above.
      val i2gCcpChargeACardNeedsIndustry = IndustryCodeNeededHelper.userActionNeedsIndustry(chargeCardNavWithDocId, false)

      // Unlike the take(1) path above, this follows every provider emission after a click. ofType
      // below then keeps only card-processing providers, and share() serves the two consumers
      // below.
      val i2gCcpChargeACardClicks = i2gCcpChargeACardNeedsIndustry.switchMap { chargeACardProvider }

      val i2gCcpChargeACardNavigateClicks = i2gCcpChargeACardClicks
        .ofType(ChargeACardProviderInfo.I2gCcp::class.java)
        .share()

      // The true variant yields clicks that still need an industry code, and each one opens the
      // industry screen.
      subs += IndustryCodeNeededHelper.userActionNeedsIndustry(Observable.merge(qrCodeClicks, chargeCardNavWithDocId), true)
        .map { IndustryCodeNeededHelper.navigateToIndustryScreen(navigationBus) }
        .subscribe()

      // Online QR path for a dirty document: it first syncs with a CreateDocumentJob under a
      // loading indicator, then opens the QR education screen. Clean documents never pass
      // takeDocumentIfDirty here and are handled by documentWithDocumentSyncRequests. An error
      // ends this subscription after tracking and a snackbar.
      subs += qrCodeNeedsIndustry.filterConnected(rxNetwork).switchMap {
        takeDocumentIfDirty(documentId).switchMap { (doc, docId) ->
          syncDirtyDocument(doc, docId)
            .doOnSubscribe { viewModel.showLoading() }
            .doFinally { viewModel.hideLoading() }
        }
      }.subscribe({ navigationBus.send(Bus.Navigation.Event.GoTo(QrCodeRoutes.getEducationController(documentId))) }) {
        trackPaymentOptionsSyncError("unsynced_invoice", InputIdentifier.UserInteractionSideEffect.QR_CODE_ERROR)
        notificationBus.send(Bus.Notification.Event.Snackbar(text = StringInfo(R.string.qr_code_error_on_invoice_preview)))
      }

      // Online card-processing path for a dirty document: after the sync job completes, the flow
      // is started with the clicked provider's education type. Loading is hidden by the flow's
      // doFinally, or by the handler here on error.
      subs += i2gCcpChargeACardNavigateClicks.filterConnected(rxNetwork).switchMap { i2gCcp ->
        takeDocumentIfDirty(documentId).switchMap { (doc, docId) ->
          syncDirtyDocument(doc, docId)
            .doOnSubscribe { viewModel.showLoading() }
            .map { i2gCcp }
        }
      }.switchMapSingle { showI2gCcpChargeACardFlow(viewModel, documentId, it.educationType) }
        .onErrorReturn {
          viewModel.hideLoading()
          viewModel.errorUi.accept(it)
        }
        .subscribe()

      // Both requests share the offline and already-synced handling below. Each request carries
      // its own tracking error identifier.
      val documentSyncRequests = Observable.merge<DocumentSyncRequest>(
        qrCodeNeedsIndustry
          .map { DocumentSyncRequest.QrCode },
        i2gCcpChargeACardNavigateClicks
          .map { DocumentSyncRequest.I2gCaC(it.educationType) }
      )

      // Offline: it reloads the document and, only if it is dirty and so cannot be synced, shows
      // the offline snackbar and tracks the request's error identifier.
      subs += documentSyncRequests.filterNotConnected(rxNetwork)
        .switchMap { data ->
          Observable.zip(
            persistentDocumentDao.get(documentId).async().takeResults(),
            Observable.just(data),
            toPair()
          )
        }
        .filter { it.first.isDirty() }
        .subscribe { (_, request) ->
          displaySyncInternetError(request)
        }

      // zip pairs each request with the first reload of the document. Only documents with nothing
      // left to sync go on, whether online or offline.
      val documentWithDocumentSyncRequests = documentSyncRequests
        .switchMap { data ->
          Observables.zip(persistentDocumentDao.get(documentId).async().takeResults(), Observable.just(data))
        }
        .filter { !it.first.isDirty() }

      subs += documentWithDocumentSyncRequests.navigateIfDocumentIsSynced(viewModel).subscribe()

      // Mark-fully-paid, non-card-processing charge-card, record-payment and cleared QR clicks all
      // reach the payment presenter as Int values. component1() takes the clicked Int out of the
      // Quint.
      subs += paymentTransactionPresenter.bindPaymentTransaction(
        documentId,
        false,
        Observable.merge(
          viewModel.markAsFullyPaidClicks.doOnNext { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_FULLY_PAID)) },
          chargeACardClicks.doOnNext {
            // Tracks the charge-card tap with an empty extra-data mapping before the click goes
            // on.
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CHARGE_CARD), extraDataMapping = {})
          }.map { it.component1() },
          viewModel.recordPaymentClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.RECORD_TRANSACTION)),
          qrCodeNeedsIndustry.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SHOW_QR_CODE)).map { it.component1() }
        ),
        screenName
      ).subscribe()

      // Receipt taps on documents that are not invoices are dropped, so the non-null assertion
      // below cannot fail.
      val sendReceiptClicks =
        viewModel.sendReceiptClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.RECEIPT))
          .withLatestFrom(document)
          .filter { it.second.asInvoice != null }
          .map {
            it.second.asInvoice!!
          }

      // retry() resubscribes after an error so receipt handling keeps working. The latest
      // connection state picks the online or offline snackbar text.
      subs += paymentReceiptsPresenter.bind(sendReceiptClicks, viewModel, true, true).withLatestFrom(rxNetwork.connectedChanges())
        .retry()
        .subscribe { (invoiceAndReceipt, isConnected) ->
          val (doc, receipt) = invoiceAndReceipt
          // Only the most recent transaction gets a receipt. If there are no payments or
          // transactions, nothing is sent or tracked.
          doc.payments?.transactions?.lastOrNull()?.let { trans ->
            when (receipt.toPaymentPresenterReceipt()) {
              PaymentTransactionPresenter.Receipt.SEND -> {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_RECEIPT))
                // Sends the real receipt for that transaction using both the local id and the
                // serverId of the invoice.
                apiManager.sendPaymentReceipt(trans.transactionId, doc._id, doc.serverId)

                notificationBus.send(
                  Bus.Notification.Event.Snackbar(
                    text = if (isConnected) {
                      StringInfo(R.string.transaction_send_receipt_success)
                    } else {
                      StringInfo(R.string.offline_state_snackbar_send_receipt_success)
                    }
                  )
                )
              }

              PaymentTransactionPresenter.Receipt.PREVIEW -> {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_PREVIEW))
                // Sends a preview built from the transaction to the document instead of a real
                // receipt.
                apiManager.sendPaymentReceiptPreview(doc._id, trans.toPreviewTransaction())

                notificationBus.send(
                  Bus.Notification.Event.Snackbar(
                    text = if (isConnected) {
                      StringInfo(R.string.transaction_send_preview_receipt_success)
                    } else {
                      StringInfo(R.string.offline_state_snackbar_send_preview_receipt_success)
                    }
                  )
                )
              }

              // Declining to send a receipt is only tracked.
              PaymentTransactionPresenter.Receipt.NONE -> {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL_SEND_RECEIPT))
              }
            }
          }
        }

      subs += viewModel.transactionHistoryClicks
        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_HISTORY))
        .subscribe {
          navigationBus.send(Bus.Navigation.Event.GoTo(InvoicePaymentHistory.Controller.create(documentId, false)))
        }

      // A result set earlier, by Done or delete, is kept. Any other exit reports failure for this
      // document. continueExiting is only reached after this bookkeeping.
      subs += viewModel.pageExitEvents
        .doOnNext {
          if (trackExitEvent) {
            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
          }
          if (_pageResult.data == null) {
            setResult(DocumentActionResult(false, documentId))
          }
        }.bind(viewModel.continueExiting)

      // Leaving the screen with unsaved local changes queues an EditDocumentJob. takeLatestFrom
      // supplies the current document at that moment.
      subs += viewModel.controllerChange.filter { !it.isEnter }.takeLatestFrom(document).filter { it.isDirty() }
        .subscribe {
          jobManager.addJobInBackground(EditDocumentJob(documentType, documentId))
        }

      val sendDocumentPageResults = viewModel.pageResults
        .filter { it.isSendDocumentPage() }

      // Sending an invoice completes the first-invoice task. Other document types leave it
      // untouched.
      subs += sendDocumentPageResults
        .subscribe {
          if (documentType == DocumentType.INVOICE) {
            taskItemDao.markTaskTypeAsCompleted("send_your_first_invoice").asyncSubscribe()
          }
        }

      // After a send-document result, it waits for features, settings, document and money context,
      // then reads when the decommission canvas was last shown. All five values are gathered into
      // one Quint.
      subs += sendDocumentPageResults
        .takeLatestFromWaitingFirst(features)
        .withLatestFromWaitingFirst(settings, toPair())
        .withLatestFromWaitingFirst(document, pair2Triple())
        .withLatestFromWaitingFirst(i2gMoney, triple2Quad())
        .flatMapSingle { (docActionFeatures, currentSettings, doc, i2gContext) ->
          prefDao.getFirst(I2GPreference.STRIPE_MIGRATION_NEXT_BEST_ACTION_LAST_SHOWN_MILLIS)
            .async()
            .takeSingleResult()
            .map { last ->
              Quint(docActionFeatures, currentSettings, doc, i2gContext, last)
            }
        }
        .subscribe { (features, settings, doc, i2gMoney, lastShownTime) ->
          val deprecationFeature = features.get(Feature.Name.STRIPE_DECOMMISSION_2024)
          // Null when the feature is absent or has no payload, and the decommission data below is
          // then null as well.
          val deprecationPayload = deprecationFeature?.parsePayload<StripeDecommissionPayload>()
          val deprecationData = deprecationPayload?.let {
            NbaHelper.parseStripeDecommissionPayload(it)
          }

          val payments = settings.content.companySettings.payments
          val i2gCcpSettings = I2gCcpSettings.from(payments)
          val cardPaymentsDisabled = doc.content.settings.cardPaymentsDisabled
          // Card processing counts only if the company setting is checked and this document has
          // not disabled card payments.
          val hasI2gCcp = i2gCcpSettings.isChecked && !cardPaymentsDisabled
          val microDepositFlowStarted = i2gMoney.microDepositFlowStarted

          val shouldShowAfterInvoiceSent =
            NbaHelper.shouldShowNextBestActionCanvasAfterInvoiceSent(
              deprecationData, payments.cardPaymentsEnabled, lastShownTime
            )

          val shouldBankLink =
            NbaHelper.shouldShowNextBestActionBankLinkingCanvas(i2gCcpSettings, hasI2gCcp)

          val shouldMicroDeposit = NbaHelper.shouldShowNextBestActionMicroDepositCanvas(
            i2gCcpSettings, hasI2gCcp, microDepositFlowStarted
          )

          // The checks run in priority order: decommission canvas, bank linking, micro deposit,
          // then the invoice sent confirmation. Other document types just track a sent success.
          // Showing the decommission canvas stores the current time, which is passed as
          // lastShownTime on the next send.
          if (shouldShowAfterInvoiceSent) {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentRoutes.getNbaStripeDecommissionController()))
            prefDao.put(
              I2GPreference.STRIPE_MIGRATION_NEXT_BEST_ACTION_LAST_SHOWN_MILLIS, System.currentTimeMillis()
            ).asyncSubscribe()
          } else if (shouldBankLink) {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentRoutes.getNbaBankLinkingController()))
          } else if (shouldMicroDeposit) {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentRoutes.getNbaMicroDepositController()))
          } else if (documentType == DocumentType.INVOICE) {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentSentConfirmationController.create(documentType)))
          } else {
            trackAction(TrackingAction.SentSuccess())
          }
        }

      // GoToMarkDepositAsPaid receives the tap paired with the current document.
      subs += viewModel.markDepositAsPaidClicks
        .withLatestFrom(document)
        .onNextTrack(trackingActionGenerator = { TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_DEPOSIT_AS_PAID) })
        .subscribe(GoToMarkDepositAsPaid)

      subs += viewModel.templateRenderingErrorClicks
        .doOnNext { templateRenderingErrorTracker.updateClicked() }
        .subscribe()

      // The page-result plumbing is connected alongside the other subscriptions, so it is disposed
      // with them.
      subs += viewModel.connectResults()

      // The published queries connect only after every subscriber above is attached. Connecting
      // earlier could let a first result go by before the combineLatest or the firstOrError chains
      // subscribe.
      subs += settings.connect()

      subs += document.connect()

      subs += features.connect()

      subs += i2gMoney.connect()

      // Each sub-presenter adds to the same subs, so disposing it tears down the whole screen's
      // work.
      documentActionSendPresenter.bind(viewModel, subs)
      documentDeleteActionPresenter.bind(viewModel, subs)
      documentMoreActionPresenter.bind(viewModel, subs)
      documentRecurringAction.bind(viewModel, subs)
      documentConvertAction.bind(viewModel, subs)
      documentLegacyPdfAction.bind(viewModel, subs)
      previewSectionPresenter.bind(viewModel, subs)
      markAsSentPresenter.bindMarkAsSent(viewModel, subs, documentId)
    }

    /**
     * Only the send sub-presenter needs explicit teardown beyond the base presenter.
     */
    override fun onDestroy() {
      super.onDestroy()
      documentActionSendPresenter.onDestroy()
    }

    /**
     * While a file attachment is being picked, the activity stops but the user has not left, so no
     * job is queued. Otherwise a single read queues an EditDocumentJob only for a dirty document.
     */
    fun onActivityStopped() {
      if (previewSectionPresenter.pickingFileAttachment) {
        return
      }

      persistentDocumentDao.get(documentId).async().takeSingleResult()
        .filter { it.isDirty() }
        .doOnSuccess {
          jobManager.addJobInBackground(EditDocumentJob(documentType, documentId))
        }
        .ignoreElement()
        .subscribe()
    }

    /**
     * Pure mapping from the combined inputs to the screen state, with no side effects, so it can
     * run on every combineLatest emission.
     */
    private fun toViewState(
      document: Document,
      recurringInvoiceOptional: Optional<out RecurringInvoice>, isOnline: Boolean,
      docActionFeatures: FeatureSet.DOC_ACTION, estimateConversionLabel: CharSequence,
      canRenderTemplate: Boolean, requiredInfoSet: Boolean, showQrCodeNewLabel: Boolean,
      chargeACardProvider: ChargeACardProviderInfo
    ): ViewState {
      val recurringInvoice = recurringInvoiceOptional.toNullable()
      // Null for non-invoices. A fully paid invoice shows its short-formatted paid date instead of
      // its due date.
      val invoiceDueDate = document.asInvoice?.let {
        if (it.calculation.payments.isFullyPaid) {
          StringInfo(
            R.string.document_paid_date_generic_in_full,
            it.states.paidDate.formatShort(Locales.app)
          )
        } else {
          it.formattedDueDate
        }
      }
      // Recurring scheduling shows only for invoices that have a non-blank serverId.
      val schedulePdf = document.isInvoice && !document.serverId.isNullOrBlank()

      val recurringItem = ActionItem(
        visible = schedulePdf,
        title = StringInfo(R.string.document_actions_recurring_invoice),
        icon = com.evmemex.jobs.R.drawable.ic_recurring,
        subtitle = StringInfo(
          when (recurringInvoice?.interval) {
            RecurringInvoice.Interval.WEEKLY -> R.string.recurring_weekly
            RecurringInvoice.Interval.FORTNIGHTLY -> R.string.recurring_fortnightly
            RecurringInvoice.Interval.MONTHLY -> R.string.recurring_monthly
            else -> R.string.recurring_off
          }
        )
      )

      val moreSection = MoreSection(recurringItem.copy(visible = recurringItem.visible))

      // Null for any non-invoice, so the payment section is omitted. The history row shows only
      // with a payment transaction, and its subtitle shows amount paid and outstanding balance in
      // the document currency.
      val showPaymentSection = document.asInvoice?.let {
        val actionItem = ActionItem(
          visible = document.hasPaymentTransaction,
          icon = com.evmemex.jobs.R.drawable.ic_transaction_history,
          title = StringInfo(R.string.document_actions_transaction_history),
          subtitle = StringInfo(
            R.string.document_actions_payment_summary,
            it.calculation.payments.amountPaid.displayTextAsMoney(
              document.content.settings.currencyCode
            ), it.calculation.payments.outstandingBalance.displayTextAsMoney(document.content.settings.currencyCode)
          )
        )

        // A receipt is offered only when fully paid and something was actually paid. A fully paid
        // invoice with amountPaid 0 offers none. QR needs write access to its feature and an
        // unpaid balance.
        PaymentSection(
          transactionHistory = actionItem,
          chargeCard = chargeACardProvider,
          recordPayment = document.isNotFullyPaidInvoice,
          showReceipt = document.isInvoiceAndFullyPaid && document.calculation.payments.amountPaid != 0L,
          showMarkAsPaid = document.isNotFullyPaidInvoice,
          showQrCode = docActionFeatures.qrCodeFeature.hasWriteAccess && document.isNotFullyPaidInvoice,
          showQrCodeNewLabel = showQrCodeNewLabel
        )
      }

      // Offline documents may not have their final number yet, so a separate offline label is
      // used.
      val docLabel = if (isOnline) {
        document.docTypeAndNumberLabel
      } else {
        document.offlineDocNumberLabel
      }
      val displayName = document.content.billing.name
      val emailTitle = document.sendTitle
      val markAsSentTitle = getMarkAsSentTitle(document)
      // Positional arguments must stay in the order of the ViewState constructor.
      return ViewState(
        docLabel,
        document.totalPayableFormatted,
        emailTitle,
        markAsSentTitle,
        displayName,
        invoiceDueDate,
        moreSection,
        showPaymentSection,
        document.statusAttribute(),
        document.asEstimate?.let {
          // The status row exists only for estimates, and it is null for every other type.
          ActionItem(
            visible = true,
            title = StringInfo(R.string.document_actions_estimate_status),
            subtitle = it.statusLabel(),
            icon = it.statusIcon()
          )
        },
        ActionItem(
          visible = document.isEstimate,
          title = estimateConversionLabel,
          icon = com.evmemex.jobs.R.drawable.ic_convert_invoice
        ),
        isMarkAsPaidDeposit(docActionFeatures.estimateDeposit, document),
        !canRenderTemplate,
        requiredInfoSet
      )
    }

    /**
     * The estimate deposit feature needs write access, and the document must be an unconverted,
     * not fully paid estimate with a deposit still owed. For example, totalAmount 5000 with
     * amountRemaining 2000 passes, and it then returns true if any payment method is enabled for
     * deposits. With amountRemaining 0 it returns false.
     */
    internal fun isMarkAsPaidDeposit(estimateDeposit: Feature?, document: Document): Boolean {
      val deposit = document.calculation.payments.deposit
      val hasRemainingDeposit = deposit != null && deposit.totalAmount > 0L && deposit.amountRemaining > 0L
      if (estimateDeposit.hasWriteAccess && document.isEstimate &&
        !document.calculation.payments.isFullyPaid && document.hasDeposit &&
        hasRemainingDeposit && !document.asEstimate.isConverted
      ) {
        return document.content.settings.paymentMethods.any { it.enabledInDeposit }
      }
      return false
    }

    /**
     * QR requests navigate at once. Card-processing requests show loading, then run the
     * legal-terms flow, which hides it again. switchMapSingle drops a flow still pending when a
     * new request arrives.
     */
    private fun Observable<Pair<Document, DocumentSyncRequest>>.navigateIfDocumentIsSynced(
      viewModel: DocumentActions.ViewModel
    ): Observable<Unit> =
      switchMapSingle { (document, request) ->
        when (request) {
          DocumentSyncRequest.QrCode -> {
            navigationBus.send(Bus.Navigation.Event.GoTo(QrCodeRoutes.getEducationController(documentId)))
            Single.just(Unit)
          }
          is DocumentSyncRequest.I2gCaC -> {
            showI2gCcpChargeACardFlow(viewModel, document._id, request.educationType)
              .doOnSubscribe {
                viewModel.showLoading()
              }
          }
        }
      }

    /**
     * The error message is taken from the StringInfo's toString() and passed to errorUi.
     */
    private fun getChargeCardApiError(): Throwable =
      Throwable(StringInfo(R.string.charge_a_card_education_terms_conditions_api_error).toString())

    /**
     * Tracks the tap, then checks the current connection. Online, it fetches legal-terms
     * acceptance and hands the result to the view. Offline, it shows the charge-card error.
     * Loading is always hidden, and any error becomes the charge-card API error plus Unit, so the
     * returned Single does not fail.
     */
    private fun showI2gCcpChargeACardFlow(
      viewModel: DocumentActions.ViewModel, invoiceId: String, chargeCardEducationType: ChargeCardEducationType
    ): Single<Unit> =
      trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CHARGE_CARD), extraDataMapping = {}).let {
        rxNetwork.currentConnection()
          .flatMap { isConnected ->
            if (isConnected) {
              hasAcceptedChargeCardLegalTerms().map { hasAccepted ->
                viewModel.showI2gCcpChargeACardFlowAccepted(invoiceId, chargeCardEducationType, hasAccepted)
              }
            } else {
              Single.just(Unit)
                .map { viewModel.showChargeCardError() }
            }
          }
          .doFinally { viewModel.hideLoading() }
          .onErrorReturn {
            viewModel.hideLoading()

            viewModel.errorUi.accept(getChargeCardApiError())

            Unit
          }
      }

    /**
     * The request runs on the io scheduler and the result returns on the main thread, because
     * callers use it to drive view methods.
     */
    private fun hasAcceptedChargeCardLegalTerms(): Single<Boolean> =
      apiManager.getAcceptedLegalTerms("charge_a_card_terms_of_service")
        .subscribeOn(Schedulers.io())
        .map { HasAcceptedChargeCardLegalTerms(it) }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Tracks a missing-connection error under the request's identifier, then shows the generic
     * offline snackbar.
     */
    private fun displaySyncInternetError(documentSyncRequest: DocumentSyncRequest) {
      trackPaymentOptionsSyncError("no_connection", documentSyncRequest.error)
      notificationBus.send(
        Bus.Notification.Event.Snackbar(
          text = StringInfo(
            com.evmemex.jobs.R.string.offline_state_snackbar_title
          )
        )
      )
    }

    /**
     * Emits only while the stored document is dirty, paired with the requested id for the sync
     * job.
     */
    private fun takeDocumentIfDirty(documentId: String): Observable<Pair<Document, String>> =
      persistentDocumentDao.get(documentId).async().takeResults()
        .filter { it.isDirty() }
        .map { document ->
          Pair(document, documentId)
        }

    /**
     * Turns the job's completion into one Unit emission, so callers can switchMap into navigation
     * afterwards.
     */
    internal fun syncDirtyDocument(document: Document, documentId: String): Observable<Unit> = jobManager
      .fancyAddRxJobInBackground(CreateDocumentJob(document.docType, documentId), true)
      .onCompleteEmitUnit()

    /**
     * Tags each sync error with the screen name and the given error type.
     */
    internal fun trackPaymentOptionsSyncError(errorTypeValue: String, actionName: InputIdentifier.UserInteractionSideEffect) {
      trackAction(TrackingAction.UserInteractionSideEffect(actionName) {
        it[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] = documentType.manageScreenName.trackingValue
        it[InputIdentifier.ExtraData.ERROR_TYPE.trackingValue] = errorTypeValue
      })
    }

    /**
     * Each request type carries the tracking identifier that displaySyncInternetError reports.
     */
    sealed class DocumentSyncRequest(val error: InputIdentifier.UserInteractionSideEffect) {
      object QrCode : DocumentSyncRequest(InputIdentifier.UserInteractionSideEffect.QR_CODE_ERROR)
      data class I2gCaC(val educationType: ChargeCardEducationType) : DocumentSyncRequest(InputIdentifier.UserInteractionSideEffect.I2G_CAC_ERROR)
    }
  }

  /**
   * result exposes only the documentId as the page result value.
   */
  data class DocumentActionResult(val success: Boolean, val documentId: String) {
    val result: Any
      get() = documentId
  }

  class Controller(bundle: Bundle) : BaseViewBindingController<ViewModel, PageDocumentActionsBinding>(bundle), BlockupPage {

      /**
       * Set in init so the vertical change handler overrides the controller's default.
       */
      init {
          overrideChangeHandler(I2GVerticalChangeHandler())
      }

      /**
       * The keys must match those written by create. A missing type argument makes the cast throw,
       * while a missing id falls back to "".
       */
      private val documentId = args.getString("arg_document_id", "")
      internal val documentType = args.getSerializable("arg_document_type") as DocumentType
      private val fromEdit = args.getBoolean("arg_from_edit")

      override var highlightTitle = false
          private set

      private val appBarScrolledElevation by bindDimenPixelSize(com.evmemex.jobs.R.dimen.appbar_scrolled_elevation)

      override val toolbarTitle = ""

      override val menuResId: Int? = R.menu.document_actions

      /**
       * Built once from the bundle arguments, so a restored controller recreates the same
       * presenter inputs.
       */
      override val presenter = Presenter(documentId, documentType, fromEdit)

      /**
       * The screen needs write access to the feature of its document type. The when covers all
       * four types.
       */
      override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
          when (documentType) {
              DocumentType.INVOICE -> Feature.Name.INVOICES
              DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
              DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
              DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
          } to Feature.Toggle.WRITE
      )

      internal val previewSection = DocumentActionPreviewSection(documentId, documentType, this)

      /**
       * Wraps a page-result view model tied to this controller's result intent in the
       * controller-backed ViewModel.
       */
      override fun viewModel(): ViewModel =
          createVM(SimplePageResultViewModel<Any?>(DocumentActionsControllerPageResultIntent) as PageResultViewModel<Any>)

      private fun createVM(model: PageResultViewModel<Any>): ViewModel =
          ControllerViewModel(this, model)

      override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageDocumentActionsBinding =
          PageDocumentActionsBinding.inflate(inflater, container, false)

      /**
       * Forwarded so the presenter can queue a sync of unsaved changes when the app goes to the
       * background.
       */
      override fun onActivityStopped(activity: Activity) {
          super.onActivityStopped(activity)
          presenter.onActivityStopped()
      }

      /**
       * The preview section and send button need the inflated view binding, so they are set up
       * after the base class creates the view.
       */
      override fun onPostCreateView(view: View) {
          super.onPostCreateView(view)
          previewSection.initialize()
          viewBinding.summarySection.sendButton.onData(StringInfo(R.string.document_actions_send))
      }

      /**
       * canScrollVertically(-1) is true once the content has moved off the top. The pixel
       * elevation then comes from the dimension resource.
       */
      internal fun updateAppBarElevation() {
          // Lift the app bar only while the content is scrolled away from the top
          if (viewBinding.scrollView.canScrollVertically(-1)) {
              ViewCompat.setElevation(viewBinding.appbar, appBarScrolledElevation.toFloat())
          } else {
              ViewCompat.setElevation(viewBinding.appbar, 0f)
          }
      }

      override fun setupToolbar(toolbar: Toolbar?) {
          super.setupToolbar(toolbar)
          enableToolbarClose(toolbar)
      }

      /**
       * Hands the saved carousel list state to the preview section so it can be restored.
       */
      override fun onRestoreViewState(view: View, savedViewState: Bundle) {
          super.onRestoreViewState(view, savedViewState)
          previewSection.captureListState(savedViewState)
      }

      /**
       * Assumes the carousel uses a LinearLayoutManager, and the cast fails otherwise.
       */
      override fun onSaveViewState(view: View, outState: Bundle) {
          super.onSaveViewState(view, outState)
          val carousel = viewBinding.previewSectionExperiment.carousel
          previewSection.saveListState(carousel.layoutManager as LinearLayoutManager, outState)
      }

      companion object {
          /**
           * Writes the three arguments under the same keys the controller reads back. fromEdit
           * defaults to false.
           */
          fun create(documentID: String, documentType: DocumentType, fromEdit: Boolean = false) = Controller(
              Bundle().apply {
                  putString("arg_document_id", documentID)
                  putSerializable("arg_document_type", documentType)
                  putBoolean("arg_from_edit", fromEdit)
              }
          )
      }

  }

}
