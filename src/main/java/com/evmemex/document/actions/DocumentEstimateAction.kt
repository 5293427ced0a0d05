/*
 * Drives the estimate actions on a document screen: changing an estimate's status from a
 * bottom-sheet menu, and converting it to an invoice or opening the invoice it was already
 * converted to. `Presenter.bind` loads the document once into a published stream and builds every
 * click pipeline from it. It connects that stream only after all pipelines are subscribed. Approve
 * and decline choices go to `EstimateActionPresenter`. Conversion either copies the estimate into
 * a new invoice and navigates to its editor, or navigates to the linked invoice when a lookup
 * confirms that invoice still exists.
 */
package com.evmemex.document.actions

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.Presenter as I2GPresenter
import com.evmemex.StringInfo
import com.evmemex.ViewModel as I2GViewModel
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.convertedInvoice
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.isEstimate
import com.evmemex.datastore.model.isPendingEstimate
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.document.DocumentActionsDeepLinkHandler
import com.evmemex.document.EstimateActionPresenter
import com.evmemex.document.edit.EditDocument
import com.evmemex.invoice2goplus.R
import com.evmemex.js.copyDocument
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.manageScreenName
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair
import kotlin.Unit

class DocumentEstimateAction {

    /**
     * Contract the view supplies; `showEstimateConversionDialog` emits pairs of (approve, persist)
     * chosen by the user.
     */
    interface ViewModel : I2GViewModel, BottomSheetMenuViewModel {
        val convertClicks: Observable<Unit>
        val estimateStatusClick: Observable<Unit>

        fun showEstimateConversionDialog(): Observable<Pair<Boolean, Boolean>>
    }

    /**
     * `documentType` picks both the DAO used for loading and copying and the screen name used for
     * tracking.
     */
    class Presenter(
        private val documentId: String,
        private val documentType: DocumentType,
        private val invoiceDao: InvoiceDao
    ) : I2GPresenter<ViewModel>, TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.manageScreenName) {

        /**
         * Resolved from the DAO class tied to `documentType`, so one presenter works for any
         * document type.
         */
        private val persistentDocumentDao: GenericDocumentDao<out Document, MutableDocument> by providerDelegateFromType(documentType.kDaoClass)
        private val preferenceDao: PreferenceDao by providerDelegate()
        private val featureDao: FeatureDao by providerDelegate()
        private val quotaDao: QuotaDao by providerDelegate()
        private val canvasDao: CanvasDao by providerDelegate()
        private val estimateDao: EstimateDao by providerDelegate()
        private val settingsDao: SettingsDao by providerDelegate()
        private val navigationBus: Bus<Bus.Navigation.Event> by providerDelegate()

        private val estimateActionPresenter = EstimateActionPresenter(estimateDao)
        /**
         * Reports dialog events under the same screen name as this presenter's own tracking.
         */
        val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(screenName, false)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val settings = settingsDao.getSettings().async().takeResults()

            // Published so that tracking, the status clicks and the convert clicks all share one
            // load; nothing flows until `connect()` at the end of `bind`.
            val documentRam = persistentDocumentDao.get(documentId).async()
                .takeResults()
                .publish()

            // Track this document
            subs += provideDocumentTrackable(documentRam, settings).subscribe()

            // Waits for the document to load before reacting to a click, and ignores clicks unless
            // the document is an estimate.
            val selectedStatus = viewModel.estimateStatusClick
                .withLatestFromWaitingFirst(documentRam, takeSecond())
                .filter { it.isEstimate }
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ESTIMATE_STATUS))
                .switchMap { document ->
                    return@switchMap viewModel.createMenuInstance(R.menu.estimate_status_action)
                        .apply {
                            // The "pending" entry is offered only while the estimate is still
                            // pending, so a decided estimate cannot be moved back through this
                            // menu.
                            findItem(R.id.menu_estimate_pending)?.isVisible = document.isPendingEstimate
                        }
                        .let { menu -> viewModel.showBottomSheetMenu(menu, StringInfo(R.string.document_actions_estimate_status)) }
                }
                .filterByFeature(featureAllowed(), canvasDao)
                .share()

            // Approve and decline are reduced to bare click signals and handed to
            // `estimateActionPresenter`, which performs the status change.
            val approveEstimate = selectedStatus.filter { it == R.id.menu_estimate_approved }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ESTIMATE_STATUS_APPROVE))
                    .map { Unit }
            val declineEstimate = selectedStatus.filter { it == R.id.menu_estimate_declined }
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ESTIMATE_STATUS_DECLINE))
                .map { Unit }

            // Choosing "pending" is only tracked here; no status change is made for it.
            subs += selectedStatus
                 .filter { it == R.id.menu_estimate_pending }
                .subscribe { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ESTIMATE_STATUS_PENDING)) }

            subs += estimateActionPresenter.bindEstimateActions(
                documentId,
                approveEstimate,
                declineEstimate
            )

            // Convert clicks on a document that is not an estimate are dropped by `mapNotNull`.
            val estimate = viewModel.convertClicks.takeLatestFrom(documentRam).mapNotNull { it.asEstimate }
            val linkDocumentAndDocument = estimate.switchMap { document ->
                estimateConvertedToInvoice(document).map { linkDocument -> linkDocument to document }
            }

            // If a converted invoice was found, it is opened; otherwise the estimate is converted.
            // `switchMapCompletable` cancels an unfinished conversion when a new convert click
            // arrives.
            subs += linkDocumentAndDocument.switchMapCompletable { (linkDocumentOpt, document) ->
                linkDocumentOpt.toNullable()?.let { linkDocument ->
                    openLinkDocument(linkDocument)
                } ?: convertToInvoice(viewModel, document)
            }.subscribe()

            // Connected last, so every subscriber above is attached before the document's first
            // emission.
            subs += documentRam.connect()
        }

        /**
         * Emits the feature record for this document type, or absent; `filterByFeature` uses it to
         * gate the status menu result.
         */
        private fun featureAllowed(): Observable<Optional<Feature>> {
            return featureDao.getByFeatureName(documentType.featureName)
                    .async()
                    .map { it.result.toOptional() }
        }

        /**
         * Reads the stored approval preference once; if it is already true the confirmation dialog
         * is skipped. Otherwise the dialog decides, and approving with "persist" stores true so
         * later conversions skip the dialog. A cancel emits false and is dropped by `filterTrue`.
         * An approved estimate is copied as an invoice, and the editor for the new document is
         * opened.
         */
        private fun convertToInvoice(viewModel: ViewModel, estimate: Estimate): Completable {
            return preferenceDao.getFirst(I2GPreference.ESTIMATE_CONVERSION_APPROVAL)
                .async()
                .takeResults()
                .take(1)
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CONVERT_TO_INVOICE))
                .switchMap { conversionApproval ->
                    if (conversionApproval) {
                        // The preference was saved earlier, so the conversion goes ahead with no
                        // prompt.
                        return@switchMap Observable.just(true)
                    }

                    return@switchMap viewModel.showEstimateConversionDialog()
                        .trackDialogActions(
                            dialogTrackingPresenter,
                            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_CONFIRM_CONVERT_TO_INVOICE)
                        ) { (approve, persist) ->
                            when (approve) {
                                // For approve with persist, a separate persist event is sent
                                // first, then the returned confirm action is tracked by
                                // `trackDialogActions`.
                                true -> {
                                    if (persist) {
                                        dialogTrackingPresenter.trackAction(
                                            TrackingAction.ButtonTapped(
                                                InputIdentifier.Button.DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE_PERSIST
                                            )
                                        )
                                    }
                                    TrackingAction.ButtonTapped(
                                        InputIdentifier.Button.DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE
                                    )
                                }
                                false -> TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                            }
                        }
                        .map {
                            val (approve, persist) = it
                            if (approve && persist) {
                                // Fire-and-forget write; the current conversion continues without
                                // waiting for it.
                                preferenceDao.put(I2GPreference.ESTIMATE_CONVERSION_APPROVAL, true).asyncSubscribe()
                            }
                            approve
                        }
                }
                .filterTrue()
                .map { estimate as Document }
                .copyDocument(DocumentType.INVOICE, persistentDocumentDao, featureDao, quotaDao, canvasDao)
                .doOnNext { doc ->
                    navigationBus.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(doc._id, doc.docType, true)))
                }
                .ignoreElements()
        }

        /**
         * Opens the invoice an estimate was converted to, preferring the server key through a deep
         * link and otherwise using the local id. If both ids are null, only the tap is tracked.
         */
        private fun openLinkDocument(linkDocument: Document.DocumentPreview): Completable {
            return Completable.fromAction {
                val serverKey = linkDocument.referencedServerId
                val localId = linkDocument.referencedLocalId
                val docType = linkDocument.header.type

                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.INVOICE_LINK))

                when {
                    serverKey != null -> DocumentActionsDeepLinkHandler.deeplinkForView(docType, serverKey).executeAction()
                    localId != null -> navigationBus.send(Bus.Navigation.Event.GoTo(DocumentActions.Controller.create(localId, docType)))
                }
            }
        }

        /**
         * Emits the converted invoice preview only when the document is an estimate, its link has
         * a local id, and a DAO lookup still finds that invoice; every other case emits absent.
         * For a non-estimate, or an estimate with no link, it emits a single absent. With a server
         * id, `combineLatest` emits nothing until both lookups have emitted once.
         */
        private fun estimateConvertedToInvoice(document: Document): Observable<Optional<Document.DocumentPreview>> {
            return document.asEstimate?.let { estimate ->
                estimate.convertedInvoice?.takeIf { document ->
                    document.referencedLocalId != null
                }?.let { linkDocument ->
                    val invoice = when (linkDocument.referencedServerId) {
                        // With no server id only the local record is checked; otherwise both the
                        // local and the server-key lookup are combined.
                        null -> invoiceDao.get(linkDocument.referencedLocalId!!).async().map { it.result != null }
                        else -> Observables.combineLatest(
                            invoiceDao.get(linkDocument.referencedLocalId!!).async(),
                            invoiceDao.getByServerKey(linkDocument.referencedServerId!!).async()
                        ) { local, server -> local.result != null || server.result != null }
                    }
                    // With two lookups, the invoice counts as present when either lookup finds it.
                    invoice.map { found -> if (found) linkDocument.toOptional() else Optional.absent() }
                }
            } ?: Observable.just(Optional.absent())
        }

        /**
         * Label for the convert action: for an estimate, "converted" with the invoice's document
         * number when a linked invoice is found, else the "convert" text; non-estimates get an
         * empty string. The label follows the lookup stream, so it can change as the invoice
         * lookups emit.
         */
        fun estimateConversionLabel(document: Document): Observable<CharSequence> {
            return when (document.isEstimate) {
                true -> estimateConvertedToInvoice(document).map {
                    when (it.isPresent) {
                        true -> StringInfo(R.string.document_actions_converted_to_invoice, it.value!!.content.documentNumber)
                        false -> StringInfo(R.string.document_actions_convert_to_invoice)
                    }
                }
                else -> Observable.just("")
            }
        }
    }
}
