/*
 * Drives a Today home screen. It loads overdue and unpaid invoices in the company currency, and
 * today's documents with per-due-date header totals. It also builds document histories through the
 * JS bridge, and wires the screen's click streams to tracking, navigation, send, mark-as and
 * client-contact flows. bindActions builds every subscription in one call and returns them in a
 * single CompositeDisposable, which the caller must keep and dispose. Almost every handler reads
 * the latest settings and i2g availability through withLatestFrom, so a tap that arrives before
 * both have emitted is dropped.
 */
package com.evmemex.home

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.client.ClientProfile
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.dueDate
import com.evmemex.datastore.model.messageTitle
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.di.providerDelegate
import com.evmemex.document.MarkAsSentPresenter
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.SimpleDocumentMessagingPresenter
import com.evmemex.document.actions.DocumentActions
import com.evmemex.document.actions.DocumentSendViewModel
import com.evmemex.document.markaspaid.MarkAsPaid
import com.evmemex.email.EmailComposer
import com.evmemex.home.ui.ReportType
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.bindDocumentRenderableAction
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Optional
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterPresent
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.quad2Quint
import com.evmemex.rx.toPair
import com.evmemex.rx.toTriple
import com.evmemex.rx.triple2Quad
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.today.Today
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.toTrackingObject
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.bindMessageAction
import com.evmemex.uipattern.featureName
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.plusAssign

/**
 * screenName and extraScreenProperties only configure documentTrackingPresenter. The tracking
 * presenter that bindActions receives is a separate one, used for report, share-app and
 * client-contact events.
 */
class TodayPresenter(
        screenName: ScreenName,
        extraScreenProperties: ((MutableMap<String, Any>) -> Unit)? = null
) {
    /**
     * The DAOs and services are injected through property delegates from the DI container.
     * navigation is fetched once, when the presenter is constructed, by instance().
     */
    private val documentDao: DocumentDao by getDI().providerDelegate()
    private val settingsDao: SettingsDao by getDI().providerDelegate()
    private val featureDao: FeatureDao by getDI().providerDelegate()
    private val canvasDao: CanvasDao by getDI().providerDelegate()
    private val invoiceDao: InvoiceDao by getDI().providerDelegate()
    private val moneyContextDao: I2gMoneyContextDao by getDI().providerDelegate()
    private val apiManager: ApiManager by getDI().providerDelegate()
    private val rxNetwork: RxNetwork by getDI().providerDelegate()
    private val navigation: Bus<Bus.Navigation.Event> = getDI().instance()
    /**
     * Holds one current trackable at a time. Every handler calls provideTrackable with the tapped
     * document before trackAction, so the event is tied to that document. If the order is swapped,
     * the event is attributed to whichever document was provided last.
     */
    private val documentTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Document>(screenName, false, extraScreenProperties)
    private val i2gMoneyAvailabilityChecker: I2gMoneyAvailabilityChecker by getDI().providerDelegate()
    /**
     * Used only by the mark-as-sent and mark-as-unsent branch of bindActions.
     */
    private val markAsSentPresenter = MarkAsSentPresenter()

    /**
     * zip pairs the n-th emission of one query with the n-th of the other, not the latest of each.
     * If the overdue query emits twice and the unpaid query once, only one pair is emitted. The
     * second overdue list waits until unpaid emits again.
     */
    fun reports(): Observable<Pair<List<Document>, List<Document>>> {
        val overduesObs = documentDao.getOverdueInvoices(Locales.companyCurrency)
                .async()
                .takeResults()

        val unpaidObs = documentDao.getUnpaidInvoices(Locales.companyCurrency)
                .async()
                .takeResults()

        return Observable.zip(overduesObs, unpaidObs, toPair())
    }

    /**
     * The outer query only acts as a change trigger, and its result is ignored. switchMapSingle
     * drops an unfinished recount when a newer change arrives. Each document adds 1 to count, and
     * its outstanding balance to amount, of the entry that format returns for its due date. Two
     * documents in the same entry, with balances of 100 and 50, give count 2 and amount 150.
     */
    fun documents(): Observable<Pair<Today.ViewState.HeadersInfo, List<Document>>> {
        return documentDao.getForToday()
                .async()
                .takeResults()
                .switchMapSingle {
                    // Headers and ids are taken from a fresh query on the computation looper
                    documentDao.getForToday()
                            .async(I2GSchedulers.looperComputation)
                            .takeSingleResult()
                            .map { todayDocs -> Today.ViewState.HeadersInfo().apply { todayDocs.forEach { doc -> format(doc.dueDate).apply { count += 1; amount += doc.calculation.payments.outstandingBalance } } } to todayDocs.map { doc -> doc._id } }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .switchMapSingle { docs ->

                    val (headersInfo, ids) = docs

                    // Rows are ordered by ascending due date, and are limited to the ids counted
                    // for the headers.
                    val sort = DocumentSorting(DocumentSorting.SortType.DUE_DATE, DaoSort.ASC)

                    // The rows are paired with the headers built from the same id list, so totals
                    // and rows describe the same snapshot.
                    documentDao.allForUI(sort, ids, null, null)
                            .async()
                            .takeSingleResult()
                            .map { headersInfo to it }
                }
    }

    /**
     * flatMapSingle runs the lookups concurrently, so histories can come back in a different order
     * from the ids. The history map is keyed by document id. An id with no entry gives an empty
     * Optional, which filterPresent removes, so that id emits nothing.
     */
    fun generateDocHistory(source: Observable<String>): Observable<DocumentHistory> =

            source
                    .flatMapSingle { docId ->
                        documentDao.get(docId)
                                .async(I2GSchedulers.looperComputation)
                                .takeSingleResult()
                                .flatMap { document -> JS.Yakka.generateDocumentHistory(listOf(document)) }
                                .map { histories -> Optional(histories[docId]) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filterPresent()

    /**
     * Builds every click handler in one CompositeDisposable, and the screen owns the returned
     * value. The share-app tracking subscription goes into docMessagingAppTrackSubs, and the
     * client messaging subscription goes into clientMessagingAppTrackSubs. Neither is added to the
     * returned composite, so disposing the result leaves them to the caller.
     */
    fun <VM> bindActions(
            viewModel: VM,
            reportsClicks: Observable<ReportType>,
            docViewClicks: Observable<Pair<Document, Int>>,
            docSendClicks: Observable<Document>,
            markAsOptionsClicks: Observable<Document>,
            clientMenuClicks: Observable<Document>,
            docMessagingAppTrackSubs: CompositeDisposable,
            clientMessagingAppTrackSubs: CompositeDisposable,
            trackingPresenter: TrackingPresenter<*>
    ): Disposable   where VM : BottomSheetMenuViewModel,
                          VM : LoadingViewModel,
                          VM : ErrorViewModel,
                          VM : RenderableViewModel,
                          VM : MessagingViewModel,
                          VM : PageResultViewModel<Any>,
                          VM : PaymentReceiptsViewModel,
                          VM : DocumentSendViewModel,
                          VM : MarkAsSentViewModel
    {

        return CompositeDisposable().apply {

            // Connected at the end, once every consumer is subscribed
            val emailComposerFeatureStream: ConnectableObservable<Boolean> = featureDao
                    .isFeatureAllowed(Feature.Name.IN_APP_EMAIL_COMPOSER, Feature.Toggle.WRITE, false)
                    .async()
                    .takeResults()
                    .replay(1)

            // autoConnect connects on the first subscriber and replays the latest flag to later
            // ones. Unlike emailComposerFeatureStream, it needs no manual connect.
            val fileAttachmentFeatureStream = featureDao
                    .isFeatureAllowed(Feature.Name.FILE_ATTACHMENT, Feature.Toggle.WRITE, false)
                    .async()
                    .takeResults()
                    .replay(1)
                    .autoConnect()

            // Combined with the CCP flag as industryCodeFeature && ccpFeature. Both must be
            // allowed before the industry check treats the feature as enabled.
            val i2gMoneyIndustryCodeFeatureStream = featureDao
                    .isFeatureAllowed(Feature.Name.I2gMoneyKycIndustryCode, Feature.Toggle.WRITE, false)
                    .async()
                    .takeResults()
                    .replay(1)
                    .autoConnect()

            // This stream checks the READ toggle, while the other feature flags here check WRITE.
            val i2gMoneyCcpFeatureStream = featureDao
                    .isFeatureAllowed(Feature.Name.I2G_CCP, Feature.Toggle.READ, false)
                    .async()
                    .takeResults()
                    .replay(1)
                    .autoConnect()

            // Emits pairs whose two parts are passed to toTrackingObject. It is not shared here,
            // so each withLatestFrom subscribes to check() separately.
            val i2gAvailabilityStream =
                i2gMoneyAvailabilityChecker.check()

            // share gives all consumers one settings query while any is subscribed. It does not
            // replay, so a consumer subscribing later waits for the next emission.
            val settingsObs = settingsDao.getSettings(true)
                    .async()
                    .takeResults()
                    .share()

            // Used only by the send-click check below.
            val i2gMoneyContextStream = moneyContextDao
                    .getI2gMoney()
                    .async()
                    .takeResults()

            // Emits the document with flags telling whether OFAC or industry details are still needed
            val sendDocumentClicksStream = docSendClicks
                    .withLatestFromWaitingFirst(settingsObs, toPair())
                    .withLatestFromWaitingFirst(i2gMoneyContextStream, pair2Triple())
                    .withLatestFromWaitingFirst(i2gMoneyIndustryCodeFeatureStream, triple2Quad())
                    .withLatestFromWaitingFirst(i2gMoneyCcpFeatureStream, quad2Quint())
                    .map { (doc, settings, moneyContext, industryCodeFeature, ccpFeature) ->
                        Triple(
                                doc,
                                !IndustryCodeNeededHelper.isRequiredInfoCompleted(settings.content.companyInfo),
                                IndustryCodeNeededHelper.isIndustryApplicable(doc.docType) &&
                                        IndustryCodeNeededHelper.isIndustryInfoCompleted(settings, moneyContext, industryCodeFeature && ccpFeature) == false
                        )
                    }

            // Report taps are only tracked here, with the button identifier the report type
            // carries.
            this += reportsClicks
                    .subscribe { reportType ->
                        trackingPresenter.trackAction(TrackingAction.ButtonTapped(reportType.trackingButtonIdentifier))
                    }

            // The position of the tapped row is tracked as "position", and the document actions
            // screen is then opened for that document's id and type.
            this += docViewClicks
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .subscribe { (pair, settings, other) ->
                        val doc = pair.first
                        // The row index that came with the click, used only as tracking data.
                        val index = pair.second

                        // The document must be set as trackable before the Tapped action below, or
                        // the tap is reported against the previous document.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )

                        documentTrackingPresenter.trackAction(
                                TrackingAction.Tapped(),
                                extraDataMapping = { this["position"] = index }
                        )

                        // Navigation here goes through the static Bus.Navigation.send. The OFAC
                        // and industry branches use the injected navigation bus instead.
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        DocumentActions.Controller.create(doc._id, doc.docType),
                                        I2GVerticalChangeHandler()
                                )
                        )
                    }

            // The bottom sheet opens only when both checks pass. The OFAC flag is set when the
            // company info is incomplete. The industry flag is set when the document type is
            // applicable and the industry info check returns exactly false. If both flags are set,
            // only the OFAC branch fires, because the industry branch requires !ofacNeeded.
            // switchMap drops the previous sheet's answer when a new send tap arrives. share lets
            // both sheet consumers below use a single sheet.
            val bottomSheetClicksStream = sendDocumentClicksStream
                    .filter { (_, ofacNeeded, industryCodeNeeded) -> !ofacNeeded && !industryCodeNeeded }
                    .map { (doc) -> doc }
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .withLatestFromWaitingFirst(fileAttachmentFeatureStream, triple2Quad())
                    .switchMap { (doc, settings, other, fileAttachment) ->
                        val button = if (doc.states.email == Document.States.Email.UNSENT) InputIdentifier.Button.SEND
                        else InputIdentifier.Button.RESEND

                        // SEND or RESEND is chosen by whether the email state is still UNSENT.
                        // That button is tracked against this document.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                        // Tracked before the sheet opens, so the event fires even if the user
                        // dismisses the sheet.
                        documentTrackingPresenter.trackAction(TrackingAction.ButtonTapped(button))

                        // The attachment option is offered only when the feature is allowed and
                        // the document actually has attachments. The sheet's chosen item id is
                        // paired with the document.
                        viewModel.showSendBottomSheet(
                                doc.messageTitle,
                                fileAttachment && doc.content.fileAttachments.isNotEmpty()
                        )
                                .map { index -> index to doc }
                    }
                    .share()

            // emailComposerFeatureStream is connected only at the end of this method. Until its
            // first value arrives, withLatestFrom drops sheet answers here and in the composer
            // branch alike, so neither branch sees a choice the other missed. Not shared, so the
            // email, SMS and more branches each subscribe separately.
            val sendClicksStream = bottomSheetClicksStream
                    .withLatestFrom(emailComposerFeatureStream, pair2Triple())
                    .filter { (index, doc, useInAppEmail) ->
                        !(index == R.id.email && doc.docType == DocumentType.INVOICE && useInAppEmail)
                    }

            // The OFAC screen is opened with the document's id and type.
            this += sendDocumentClicksStream
                    .filter { (_, ofacNeeded, _) -> ofacNeeded }
                    .subscribe { (doc) ->
                        IndustryCodeNeededHelper.navigateToOfacScreen(
                            navigation,
                            doc._id,
                            doc.docType
                        )
                    }

            // Reached only when OFAC is complete but industry info is still needed.
            this += sendDocumentClicksStream
                    .filter { (_, ofacNeeded, industryCodeNeeded) -> !ofacNeeded && industryCodeNeeded }
                    .subscribe {
                        // The industry screen gets no document, only the navigation bus and a
                        // fixed flag.
                        IndustryCodeNeededHelper.navigateToIndustryScreen(
                            navigation,
                            false
                        )
                    }

            // This filter is the exact complement of the one in sendClicksStream. Email on an
            // invoice with in-app email enabled opens the composer, and every other choice goes
            // through sendClicksStream. The two filters must stay in step, or a tap is handled
            // twice or not at all.
            this += bottomSheetClicksStream
                    .withLatestFrom(emailComposerFeatureStream, pair2Triple())
                    .filter { (index, doc, useInAppEmail) ->
                        index == R.id.email && doc.docType == DocumentType.INVOICE && useInAppEmail
                    }
                    .onNextTrack(
                            documentTrackingPresenter,
                            TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL),
                            extraDataMapping = { { properties -> properties["in_app_email"] = true } }
                    )
                    .subscribe { (_, doc, _) ->
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        EmailComposer.Controller.create(doc._id, doc.docType),
                                        I2GVerticalChangeHandler()
                                )
                        )
                    }

            // The email choice (the sheet answers with the chosen item's id). Tapped tracking for it is
            // reported through the renderable action callback, not here.
            this += sendClicksStream
                    .filter { (index) -> index == R.id.email }
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .doOnNext { (action1, settings, other) ->
                        val doc = action1.second

                        // The trackable is set before the renderable action runs. Its Tapped
                        // events come through the callback passed to bindDocumentRenderableAction.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                    }
                    .map { (action1) -> action1.second.docType to action1.second._id }
                    .featureAllowed()
                    .map<Quad<Boolean, Feature?, DocumentType, String>> { it }
                    .bindDocumentRenderableAction(
                            RenderablePresenter.Action.EMAIL,
                            { action, trackingExtras ->
                                documentTrackingPresenter.trackAction(
                                        action,
                                        extraDataMapping = { trackingExtras?.invoke(this) }
                                )
                            },
                            rxNetwork,
                            canvasDao,
                            viewModel
                    )

            // The SMS choice. flatMap keeps an earlier SMS preparation running if the user taps
            // again.
            this += sendClicksStream
                    .filter { (index) -> index == R.id.sms }
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .doOnNext { (action1, settings, other) ->
                        val doc = action1.second

                        // The SMS tap is tracked as the MESSAGE button, against this document.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                        // flatMap keeps an earlier SMS preparation running. A null phone becomes
                        // an empty string before it reaches sendSms, together with
                        // MESSAGE_REQUEST_CODE.
                        documentTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGE))
                    }
                    .map { (action1) -> action1.second.docType to action1.second._id }
                    .flatMap { (type, id) ->
                        SimpleDocumentMessagingPresenter<VM>(type, id)
                                .prepareSmsMessage(
                                        Observable.just(type to id)
                                                .featureAllowed()
                                                .map { it.first to it.second },
                                        viewModel,
                                        this
                                )
                    }
                    .map { (phone, message) -> Triple(phone.orEmpty(), MESSAGE_REQUEST_CODE, message) }
                    .bind(viewModel.sendSms)

            // The "more" choice. switchMap abandons an earlier preparation when a newer choice
            // arrives.
            this += sendClicksStream
                    .filter { (index) -> index == R.id.more }
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .doOnNext { (action1, settings, other) ->
                        val doc = action1.second

                        // Tracked as SEND_MORE. The prepared message is sent with the same request
                        // code as SMS.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                        // Each prepare call gets its own SimpleDocumentMessagingPresenter, and
                        // gets this composite as its third argument.
                        documentTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_MORE))
                    }
                    .map { (action1) -> action1.second.docType to action1.second._id }
                    .switchMap { (type, id) ->
                        SimpleDocumentMessagingPresenter<VM>(type, id)
                                .prepareMessage(
                                        Observable.just(type to id)
                                                .featureAllowed()
                                                .map { it.first to it.second },
                                        viewModel,
                                        this
                                )
                    }
                    .map { message -> MESSAGE_REQUEST_CODE to message }
                    .bind(viewModel.sendMessage)

            // The clear happens before the add, so calling bindActions again leaves only one
            // share-app tracker in the caller's composite, not one per call.
            docMessagingAppTrackSubs.clear()
            docMessagingAppTrackSubs += viewModel.selectedAppReceiver
                    .subscribe { app ->
                        trackingPresenter.trackAction(TrackingAction.ShareAppSelected(app))
                    }

            // The menu emits pairs of the chosen item id and the document. switchMap drops an
            // older menu's answer when a new one opens, and share lets both mark-as branches read
            // one menu.
            val markAsClicksStream = markAsOptionsClicks
                    .switchMap { doc -> MarkAsMenu(viewModel)(doc) as ObservableSource<Pair<Int, Document>> }
                    .share()

            // Sent and unsent changes are delegated to markAsSentPresenter, one document at a
            // time. A newer choice replaces an unfinished one.
            this += markAsClicksStream
                    .filter(IsMarkAsSentOrUnsentFilter)
                    .switchMap { markAsSentPresenter.bindMarkAsSent(viewModel, Observable.just(it.second)) }
                    .subscribe { }

            // The mark-as-paid item opens the mark-as-paid screen for this document.
            this += markAsClicksStream
                    .filter(IsMarkAsPaidFilter)
                    .map(Pair<*, Document>::second)
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .subscribe { (doc, settings, other) ->

                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                        // The tap is tracked against this document before the mark-as-paid screen
                        // opens.
                        documentTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_FULLY_PAID))

                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(MarkAsPaid.Controller.create(doc._id)))
                    }

            // Each emission carries the chosen item id, the document, a nullable client id, and a
            // nullable pair of numbers. The menu is shared so that the view, call and message
            // branches react to one menu.
            val clMenuClicksStream = clientMenuClicks
                    .switchMap { doc ->
                        ClientMenuClicks(viewModel)(doc) as ObservableSource<Quad<Int, Document, String?, Pair<String, String>?>>
                    }
                    .share()

            // The non-null filter is what guards the clientId!! below. If the filter is removed,
            // that line throws for a document without a client.
            this += clMenuClicksStream
                    .filter { (id, _, clientId) -> id == R.id.view_client && clientId != null }
                    .withLatestFrom(settingsObs, i2gAvailabilityStream, toTriple())
                    .subscribe { (quad, settings, other) ->
                        val (_, doc, clientId) = quad

                        // The client-details tap is attributed to the document whose menu was
                        // opened.
                        documentTrackingPresenter.provideTrackable(
                                doc.toTrackingObject(
                                        settings,
                                        other.first,
                                        other.second
                                )
                        )
                        // Tracked before navigating, so the event fires even if the client screen
                        // fails to open.
                        documentTrackingPresenter.trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CLIENT_DETAILS)
                        )

                        // Opens the client profile with the vertical change handler used by the
                        // other screens here.
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(ClientProfile.Controller.create(clientId!!), I2GVerticalChangeHandler())
                        )
                    }

            // Both numbers known: let the user pick one
            val callClientStream = clMenuClicksStream
                    .filter(CallClientFilter)
                    .switchMap { quad -> CallClientMenuMapper(viewModel)(quad) as ObservableSource<Optional<String>> }
                    .filterPresent()

            // Only one number is set; the menu offers it to call. Both numbers present go through
            // the chooser above.
            val callNumberStream = clMenuClicksStream
                    .filter(CallNumberFilter)
                    .map(CallNumberMapper)

            // Both call paths end in one CallClientAction, so call tracking and the call itself
            // stay the same whichever menu supplied the number.
            this += Observable.merge(callClientStream, callNumberStream)
                    .subscribe(CallClientAction(trackingPresenter))

            // The second entry of the numbers pair is the messaging target. A missing pair gives
            // an empty string, not a dropped tap.
            this += clMenuClicksStream
                    .filter(MessageClientFilter)
                    .map<CharSequence> { (_, _, _, numbers) -> numbers?.second.orEmpty() }
                    .bindMessageAction(
                            viewModel,
                            onActionTriggered = {
                                trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGE))
                            },
                            onAppSelected = MessagingAppAction(trackingPresenter),
                            messagingAppTrackingSubs = clientMessagingAppTrackSubs
                    )

            // Connected last, after the composer branch and sendClicksStream have subscribed, so
            // replay(1) hands the first flag to all of them. Adding the connection to the
            // composite stops the feature query when it is disposed.
            this += emailComposerFeatureStream.connect()

        }
    }

    /**
     * For each type and id, the feature named by the type is looked up. The emission pairs whether
     * WRITE is allowed with the feature, type and id. switchMap cancels an unfinished lookup when
     * a newer pair arrives. The SMS and more branches feed it a single Observable.just, so there
     * it emits for one document only.
     */
    private fun Observable<Pair<DocumentType, String>>.featureAllowed(): Observable<Quad<Boolean, Feature, DocumentType, String>> =
            switchMap { (type, id) ->
                featureDao.getByFeatureName(type.featureName)
                        .async()
                        .takeResults()
                        .filterFirst()
                        .map { feature -> Quad(feature.allowed(Feature.Toggle.WRITE), feature, type, id) }
            }

    private companion object {
        /**
         * The same request code goes with both SMS and generic message requests.
         */
        const val MESSAGE_REQUEST_CODE = 0xF8B0
    }
}
