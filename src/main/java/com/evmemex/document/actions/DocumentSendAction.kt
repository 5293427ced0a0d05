/*
 * Turns taps on a document's send button into either a send menu or a redirect to a screen that
 * collects missing company or industry details. The presenter combines each tap with the stored
 * document, settings, money context and feature flags, then splits the resulting stream into three
 * mutually exclusive branches. Choices from the send menu feed the email, messaging and SMS paths.
 * Those paths hand results to the view model or the navigation bus and record tracking events,
 * including which outside app the user later picks.
 */
package com.evmemex.document.actions

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.sendMenuTitle
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.document.SimpleDocumentMessagingPresenter
import com.evmemex.document.email.InAppEmail
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.rx.Bus
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.quad2Quint
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.rx.triple2Quad
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.manageScreenName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign

class DocumentSendAction {

    /**
     * Aggregates the view model roles the presenter drives; besides the inherited streams it only
     * adds the raw send button taps.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    interface ViewModel : com.evmemex.ViewModel,
            BottomSheetMenuViewModel,
            MessagingViewModel,
            ErrorViewModel,
            DocumentSendViewModel,
            PageResultViewModel<Any>,
            LoadingViewModel,
            RenderableViewModel {

        val sendClicks: Observable<Unit>
    }

    class Presenter(private val documentId: String,
                    private val documentType: DocumentType)
        : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.manageScreenName) {

        /**
         * Navigation events for the redirect screens and the in-app email composer all go through
         * this bus.
         */
        @Suppress("UNCHECKED_CAST")
        private val navigation = getDI().instanceFromType(Bus::class, null) as Bus<Bus.Navigation.Event>
        /**
         * The DAO class is picked from the document type at construction, so the cast assumes that
         * class serves documents of this type.
         */
        @Suppress("UNCHECKED_CAST")
        private val persistentDocumentDao = getDI().instanceFromType(documentType.daoClass.kotlin)
                as GenericDocumentDao<out Document, MutableDocument>
        private val messagingPresenter = SimpleDocumentMessagingPresenter<ViewModel>(documentType, documentId)
        private val renderablePresenter = DocumentRenderablePresenter<ViewModel>(documentType, documentId)
        private val canvasDao by getDI().providerDelegate<CanvasDao>()
        private val rxNetwork by getDI().providerDelegate<RxNetwork>()
        private val featureDao: FeatureDao by getDI().providerDelegate()
        /**
         * Kept apart from the per-bind subs so the app-choice tracking and the feature flag
         * connections outlive a single bind and end only in onDestroy.
         */
        private val appTrackingSubs = CompositeDisposable()
        private val lifetimeSubs = CompositeDisposable()
        private val settingsDao: SettingsDao by getDI().providerDelegate()
        private val moneyContextDao: I2gMoneyContextDao by getDI().providerDelegate()

        /**
         * Each flag below is replayed with its latest value and connects on its first subscriber;
         * the connection is added to lifetimeSubs so it is dropped on destroy rather than when a
         * bind's subs are cleared.
         */
        private val useInAppEmails = featureDao.isFeatureAllowed(Feature.Name.IN_APP_EMAIL_COMPOSER, Feature.Toggle.WRITE, false)
                .async()
                .takeResults()
                .replay(1)
                .autoConnect(1, addTo(lifetimeSubs))

        private val fileAttachmentEnable = featureDao.isFeatureAllowed(
            Feature.Name.FILE_ATTACHMENT,
            Feature.Toggle.WRITE,
            false
        )
            .async()
            .takeResults()
            .replay(1)
            .autoConnect(1, addTo(lifetimeSubs))

        private val industryCodeFeatureEnabled =
            featureDao.isFeatureAllowed(Feature.Name.I2gMoneyKycIndustryCode, Feature.Toggle.WRITE, false)
                .async()
                .takeResults()
                .replay(1)
                .autoConnect(1, addTo(lifetimeSubs))

        /**
         * Unlike the other flags, this one checks READ access; it only matters combined with the
         * industry code flag in bind.
         */
        private val ccpEnabled = featureDao.isFeatureAllowed(Feature.Name.I2G_CCP, Feature.Toggle.READ, false)
            .async()
            .takeResults()
            .replay(1)
            .autoConnect(1, addTo(lifetimeSubs))

        override fun onDestroy() {
            // Clearing both containers here ends the connected flag streams and the app-choice
            // listener that bind would otherwise leave running.
            super.onDestroy()
            appTrackingSubs.clear()
            lifetimeSubs.clear()
        }


        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            with(moneyContextDao) {

                val moneyContext = moneyContextDao.getI2gMoney()
                    .async()
                    .takeResults()

                val settingsObservable = settingsDao.getSettings()
                    .async()
                    .takeResults()

                // Shared with replay so the click chain, tracking and native email all read one
                // query; refCount drops the source once every subscriber is gone.
                val documentObservable = persistentDocumentDao.get(documentId)
                    .async()
                    .takeResults()
                    .replay(1)
                    .refCount()

                subs += provideDocumentTrackable(documentObservable, settingsObservable)
                    .subscribe()


                with(viewModel) {
                    // Attaches the document, settings, money context and the two flags to each
                    // tap, building up the five values the map destructures.
                    val sendDocumentClick = sendClicks
                        .withLatestFromWaitingFirst(documentObservable, takeSecond())
                        .withLatestFromWaitingFirst(settingsObservable, toPair())
                        .withLatestFromWaitingFirst(moneyContext, pair2Triple())
                        .withLatestFromWaitingFirst(industryCodeFeatureEnabled, triple2Quad())
                        .withLatestFromWaitingFirst(ccpEnabled, quad2Quint())
                        .map { (invoice, settings, moneyContext, isIndustryCodeRequired, isCopmliantSharedIndustryCodeRequired) ->
                            val isCopmliantSharedIndustryCodeRequired = (isIndustryCodeRequired && isCopmliantSharedIndustryCodeRequired)
                            // Emits the document, whether the required company info is complete,
                            // and whether the industry info is complete; share lets all three
                            // branches below see one evaluation per tap.
                            Triple(
                                invoice,
                                IndustryCodeNeededHelper.isRequiredInfoCompleted(settings.content.companyInfo),
                                IndustryCodeNeededHelper.isIndustryInfoCompleted(settings, moneyContext, isCopmliantSharedIndustryCodeRequired)
                            )
                        }.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND))
                        .share()

                    // The sheet opens only when required info is complete and either the document
                    // type has no industry check or the industry result is anything but false.
                    val sheetClicks = sendDocumentClick
                        .filter { (invoice, requiredInfoCompleted, industryInfoCompleted) ->
                            val isOfacScreenRequired = IndustryCodeNeededHelper.isIndustryApplicable(invoice.docType)
                            // For example required true, applicable true and industry false fails
                            // here and goes to the industry screen branch; required true with
                            // applicable false opens the sheet whatever the industry result.
                            requiredInfoCompleted && ((isOfacScreenRequired && industryInfoCompleted != false) || !isOfacScreenRequired)
                        }
                        .map { (invoice) ->
                            invoice
                        }.withLatestFromWaitingFirst(fileAttachmentEnable,toPair())
                        .switchMap { (invoice, isFileAttachmentEnabled) ->
                            showSendBottomSheet(
                                invoice.sendMenuTitle,
                                isFileAttachmentEnabled && invoice.content.fileAttachments.isEmpty().not()
                            )
                        }.publish()


                    // Incomplete required info always wins: these taps go to the company details
                    // screen and never reach the sheet or the industry branch.
                    subs += sendDocumentClick
                        .filter { (_, requiredInfoCompleted) ->
                            !requiredInfoCompleted
                        }
                        .subscribe { (invoice) ->
                            IndustryCodeNeededHelper.navigateToOfacScreen(
                                navigation = navigation,
                                documentId = invoice._id,
                                documentType = invoice.docType
                            )
                        }

                    // The exact complement of the sheet filter once required info is complete:
                    // only an explicit false industry result for an applicable type lands here.
                    subs += sendDocumentClick
                        .filter { (invoice, requiredInfoCompleted, industryInfoCompleted) ->
                            val isOfacScreenRequired = IndustryCodeNeededHelper.isIndustryApplicable(invoice.docType)
                            requiredInfoCompleted && isOfacScreenRequired && industryInfoCompleted == false
                        }
                        .subscribe {
                            IndustryCodeNeededHelper.navigateToIndustryScreen(
                                navigation = navigation,
                            )
                        }

                    // Keeps only sheet choices matching one menu item id and swaps each for a
                    // fresh write-access check, so the result carries the access flag and the
                    // feature record.
                    fun showBottomSheet(id: Int): Observable<Pair<Boolean, Feature>> =
                        sheetClicks.filter { it == id }.switchMapSingle { featureAllowed() }
                    // Both email bindings take the same menu choice; their filters on the in-app
                    // flag and document type are opposite, so one of them acts on each email tap.
                    subs += bindInAppEmail(showBottomSheet(R.id.email))
                    subs += bindNativeEmail(
                        showBottomSheet(R.id.email),
                        documentObservable, viewModel
                    )

                    // 63665: request code of the document message share
                    val sendDocumentMessagingClicks = showBottomSheet(R.id.more)
                        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_MORE))
                        .let {
                            // The messaging presenter builds the message content; 63665 is
                            // attached so the later app choice can be told apart from SMS.
                            messagingPresenter.prepareMessage(it, viewModel, subs)
                        }
                        .map {
                            63665 to it
                        }
                    subs += sendDocumentMessagingClicks
                        .bind(viewModel.sendMessage)

                    // Tracked on each SMS menu choice before the SMS presenter prepares the text.
                    val smsClick = showBottomSheet(R.id.sms)
                        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGE))

                    // Connecting here, after the email, more and SMS subscribers exist, starts
                    // delivering sheet choices to all of them at once.
                    subs += sheetClicks.connect()

                    // 63664: request code of the document SMS share
                    val sendDocumentSmsClicks = messagingPresenter.prepareSmsMessage(smsClick, viewModel, subs)
                        .map {
                            // A null first value becomes an empty string, and 63664 is placed
                            // between the two values as the SMS request code.
                            Triple(it.first.orEmpty(), 63664, it.second)
                        }

                    subs += sendDocumentSmsClicks
                        .bind(viewModel.sendSms)

                    // Cleared first so a repeated bind leaves one listener instead of stacking
                    // duplicate tracking events.
                    appTrackingSubs.clear()
                    // Matches the request code sent with each share to record which outside app
                    // package the user chose; other codes are ignored.
                    appTrackingSubs += selectedAppReceiver.subscribe { (requestCode, app) ->
                        when (requestCode) {
                            63664 -> {
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.SMS_APP),
                                    extraDataMapping = {
                                        this[InputIdentifier.ExtraData.SMS_APP_ID.trackingValue] = app.packageName
                                    })
                            }
                            63665 -> {
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGING_APP),
                                    extraDataMapping = {
                                        this[InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue] = app.packageName
                                    })
                            }
                        }
                    }
                }
            }
        }

        /**
         * Handles email only when the in-app composer flag is on and the document is an invoice,
         * opening the composer screen for this document.
         */
        private fun bindInAppEmail(
            actionButtonClick: Observable<out Any>
        ): Disposable {
            // Each tap is paired with the latest in-app flag and only the flag is kept for the
            // filter.
            val emailClick = actionButtonClick
                .withLatestFromWaitingFirst(useInAppEmails, takeSecond())
                .filter { useInAppEmail ->
                    useInAppEmail && documentType == DocumentType.INVOICE
                }.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL),
                    extraDataMapping = {
                        {
                            this["in_app"] = true
                        }
                    })

            return emailClick
                .subscribe {
                    // Only the id and type are passed; the composer screen loads the document
                    // itself.
                    navigation.send(
                        Bus.Navigation.Event.GoTo(
                            InAppEmail.Controller.create(
                                InAppEmail.Params(
                                    documentId = documentId,
                                    documentType = documentType
                                )
                            )
                        )
                    )
                }
        }

        /**
         * Handles the email taps the in-app path rejects, tracking each one and then running the
         * shared renderable email action.
         */
        private fun bindNativeEmail(
            actionButtonClick: Observable<Pair<Boolean, Feature>>, documentObservable: Observable<Document>,
            viewModel: ViewModel
        ): Disposable {

            // Each of these Singles takes the first value and errors if its stream ends empty.
            val documentSingle = documentObservable.firstOrError()
            val fileAttachmentSingle = fileAttachmentEnable.firstOrError()
            val zipSingle = Singles.zip(documentSingle, fileAttachmentSingle)

            // Built once but subscribed again per tap, so the tracking side effect runs for every
            // email tap with the current document.
            val emailClick = zipSingle
                .doOnSuccess { (invoice, fileAttachmentEnabled) ->
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL),
                        extraDataMapping = {
                            this["in_app"] = false
                            if (fileAttachmentEnabled) {
                                // Attachment count and variant are recorded only when the
                                // attachment flag is on; with it off, only in_app=false is sent.
                                this[InputIdentifier.ExtraData.FILE_ATTACHMENT_COUNT.trackingValue] =
                                    invoice.content.fileAttachments.size
                                this[InputIdentifier.ExtraData.VARIANT_KEY.trackingValue] = "file_attachments"
                            }
                        })
                }
            return actionButtonClick
                .withLatestFromWaitingFirst(useInAppEmails, pair2Triple())
                .filter { (_, _, useInAppEmail) -> !useInAppEmail || documentType != DocumentType.INVOICE }
                .flatMapSingle {
                    // Waits for the tracking step, then passes the original access pair on
                    // unchanged.
                    emailClick.map { _ -> it }
                }.map { Triple(it.first, it.second, Unit) }
                .bindRenderableAction(RenderablePresenter.Action.EMAIL, renderablePresenter, { _, _ -> }, rxNetwork, canvasDao, viewModel)
        }

        /**
         * Reads the feature record tied to this document type and reports whether it grants write
         * access, together with the record itself.
         */
        fun featureAllowed(): Single<Pair<Boolean, Feature>> {
            return featureDao.getByFeatureName(documentType.featureName)
                .async()
                .takeSingleResult()
                .map {
                    it.hasWriteAccess to it
                }
        }
    }

}
