/*
 * Wires the payments part of a document edit screen to the receiver's streams. It builds one
 * enablement agent per payment method, then turns the receiver's toggle taps into routed flows and
 * subscribes navigation and tracking handlers for info taps, error cells, deposits, due dates,
 * setup emails and the decommission card. For invoices and estimates, each toggle is paired with
 * the latest document, settings and feature set, classified by PaymentToggleFlowFactory, passed
 * through an optional deposit-removal dialog, and then split by PaymentToggleEmission to the
 * matching agent. Errors from every agent go through one subject that re-renders the toggles and
 * reports the error. All subscriptions end up in one CompositeDisposable returned to the caller,
 * and the toggle source is connected only after every subscriber is attached.
 */
package com.evmemex.document.edit

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PaymentToggleState
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.name
import com.evmemex.deeplink.generated.changeCardPayments
import com.evmemex.deeplink.generated.changePaypalEc
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.di.getDI
import com.evmemex.document.EditDocumentPaymentRequest
import com.evmemex.document.PaymentsUseCase
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.page.CanvasInterstitial
import com.evmemex.page.DueDatePicker
import com.evmemex.payments.common.VerifyEmailRepository
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.banking.DocumentI2GMoneyBankingPaymentsAgent
import com.evmemex.payments.i2gmoney.banking.SettingsI2GMoneyBankingAgent
import com.evmemex.payments.i2gmoney.banking.bindI2gMoney
import com.evmemex.payments.i2gmoney.ccp.I2gCcpDocumentEnablementWorkflow
import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow
import com.evmemex.payments.i2gmoney.ccp.bind
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.utils.ChatSupportEnablementRepository
import com.evmemex.payments.i2gmoney.utils.ChatSupportType
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.datasource.DocumentPayPalEnablementAgent
import com.evmemex.payments.paypal.datasource.PayPalOnboardingAgent
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow
import com.evmemex.payments.paypal.datasource.PayPalRemoteSource
import com.evmemex.payments.paypal.datasource.SettingsPayPalEnablementAgent
import com.evmemex.payments.stripe.BankTransferPaymentOptionsPresenter
import com.evmemex.payments.stripe.DocumentCardPaymentsAgent
import com.evmemex.payments.stripe.SettingsCardPaymentsAgent
import com.evmemex.payments.stripe.bind
import com.evmemex.payments.stripe.network.StripeApiService
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.Quint
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toTriple
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.editScreenName

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlin.Pair
import kotlin.Triple

/**
 * Builds and subscribes every payments binding for one document and returns the subscriptions,
 * which the caller must dispose when the screen goes away. The toggle, info and error-cell
 * bindings exist only for invoices and estimates; the deposit, due-date, setup-email and
 * decommission bindings are made for any document type. The two repository parameters have
 * defaults, so a caller can replace them with its own instances.
 */
fun <VM> VM.bindPayments(
    documentType: DocumentType,
    documentId: String,
    documentObservable: Observable<Document>,
    settingsObservable: Observable<Settings>,
    i2gMoneyContextObservable: Observable<I2gMoneyContext>,
    featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
    bankTransferPaymentOptionsPresenter: BankTransferPaymentOptionsPresenter,
    documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
    canvasDao: CanvasDao,
    trackingPresenter: TrackingPresenter<*>,
    dialogTrackingPresenter: TrackingPresenter<in TrackingObject.Dialog>,
    apiManager: ApiManager,
    prefDao: PreferenceDao,
    actionCardTracker: SimpleTrackingPresenter<in TrackingObject.ActionCard>,
    chatSupportType: ChatSupportEnablementRepository = ChatSupportEnablementRepository(),
    verifyEmailRepository: VerifyEmailRepository = VerifyEmailRepository(),
): CompositeDisposable where VM : LoadingViewModel, VM : ErrorViewModel, VM : DocumentViewModels.Payments, VM : DocumentViewModels.PaymentsEnablement, VM : DocumentViewModels.Render, VM : DocumentViewModels.State, VM : DocumentViewModels.Tracking {

    // Collects every subscription made below; disposing it tears down all of them at once.
    val disposable = CompositeDisposable()

    // Secondary text for every turn-off confirmation dialog built below, chosen by document type;
    // types other than estimates and invoices get an empty string.
    val suffixTurnOffPaymentMessage =
        when (documentType) {
            DocumentType.ESTIMATE -> StringInfo(R.string.edit_document_confirm_turn_off_estimate)
            DocumentType.INVOICE -> StringInfo(R.string.edit_document_confirm_turn_off_invoice)
            else -> ""
        }

    // Card payments agent for this document, backed by a settings-level card agent built from the
    // same injected settings DAO. Its turn-off confirmation is tracked as a toggle-payment-method
    // dialog, and StripeCancelRerender receives the dialog answer.
    val documentCardPaymentsAgent = DocumentCardPaymentsAgent(
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        globalSettingsEnablement = SettingsCardPaymentsAgent(
            stripeApi = getDI().instanceFromType<StripeApiService>(),
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            featureDao = getDI().instanceFromType<FeatureDao>(),
        ),
        documentDao = documentDao,
        documentId = documentId,
        ccpReplacementConfirmationDialog = {
            showCcpReplacementConfirmConfirmationDialog().doOnNext { confirmed ->
                // A declined replacement leaves card payments as they were, so the toggle is
                // rendered again before the card agent acts on the answer.
                if (!confirmed) forceReRendering()
            }
        },
        confirmTurnOff = {
            showConfirmTurnOffPaymentDialog(
                message = StringInfo(R.string.edit_document_confirm_turn_off_stripe_title),
                negative = suffixTurnOffPaymentMessage,
            )
                .trackDialogActions(
                    trackingPresenter = dialogTrackingPresenter,
                    optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                ) { DocumentTurnOffTracking(it) }
                .doOnNext { turnStripeOffButtonButton ->
                    StripeCancelRerender(this)(turnStripeOffButtonButton)
                }
        },
    )

    // Evmemex Money banking agent for this document. Its turn-off dialog shares the title scheme
    // of the other methods but is not tracked; I2gMoneyCancelRerender receives the answer.
    val directTransferAgent = DocumentI2GMoneyBankingPaymentsAgent(
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        documentDao = documentDao,
        globalI2GMoneyBankingEnablement = SettingsI2GMoneyBankingAgent(
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            api = getDI().instanceFromType<I2gMoneyService>(),
        ),
        documentId = documentId,
        confirmTurnOff = {
            showConfirmTurnOffPaymentDialog(
                message = StringInfo(R.string.edit_document_confirm_turn_off_evmemex_money_title),
                negative = suffixTurnOffPaymentMessage,
            )
                .doOnNext { turnEvmeMexMoneyOffButton ->
                    I2gMoneyCancelRerender(this)(turnEvmeMexMoneyOffButton)
                }
        },
    )

    // Evmemex Money CCP workflow for this document. Unlike the other agents, its confirmation is
    // turned into a Single, so the dialog stream must emit exactly one answer; an empty stream or
    // a second answer makes the Single fail.
    val documentI2gCcpEnablementAgent = I2gCcpDocumentEnablementWorkflow(
        documentId = documentId,
        documentDao = documentDao,
        settingsDao = getDI().instanceFromType(),
        globalEnablementWorkflow = I2gCcpGlobalEnablementWorkflow(
            apiService = getDI().instanceFromType<I2gMoneyService>(),
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            schedulers = getDI().instanceFromType<RxSchedulers>(),
        ),
        confirmTurnOff = {
            showConfirmTurnOffPaymentDialog(
                message = StringInfo(R.string.edit_document_confirm_turn_off_ccp_title),
                negative = suffixTurnOffPaymentMessage,
            )
                .singleOrError()
        },
    )

    // Shared by the onboarding agent and the settings enablement agent
    val payPalRemoteSource = PayPalRemoteSource()

    // Onboarding agent for PayPal; it is passed to the settings enablement agent below and is also
    // called directly when a PayPal error cell is tapped.
    val payPalOnboardingAgent = PayPalOnboardingAgent(
        remoteSource = payPalRemoteSource,
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        schedulers = getDI().instanceFromType<RxSchedulers>(),
    )

    // PayPal agent for this document, wrapping a settings-level agent that reuses the shared
    // remote source and the onboarding agent. Its turn-off dialog is tracked and then passed to
    // PaypalCancelRerender.
    val documentPayPalEnablementAgent = DocumentPayPalEnablementAgent(
        documentId = documentId,
        documentDao = documentDao,
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        settingsEnablementWorkflow = SettingsPayPalEnablementAgent(
            remoteSource = payPalRemoteSource,
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            schedulers = getDI().instanceFromType<RxSchedulers>(),
            onboardingWorkflow = payPalOnboardingAgent,
        ),
        confirmTurnOff = {
            showConfirmTurnOffPaymentDialog(
                message = StringInfo(R.string.edit_document_confirm_turn_off_paypal_title),
                negative = suffixTurnOffPaymentMessage,
            )
                .trackDialogActions(
                    trackingPresenter = dialogTrackingPresenter,
                    optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                ) { PaypalTurnOffTracking(it) }
                .doOnNext { turnPayPalOffButton ->
                    PaypalCancelRerender(this)(turnPayPalOffButton)
                }
        },
    )

    // Toggles, info taps and error cells are bound only for invoices and estimates.
    if (documentType == DocumentType.INVOICE || documentType == DocumentType.ESTIMATE) {

        // Re-subscribes the toggle streams whenever the document, the settings
        // or the feature flags of the screen change, so no stale toggles are shown.

        val paymentsTrigger: Observable<Triple<Document, Settings, FeatureSet.EDIT_DOCUMENT>> =
            Observable
                .combineLatest(
                    documentObservable,
                    settingsObservable,
                    featureObservable,
                    toTriple(),
                )

        // Runs once for each new document, settings or feature combination. It merges the five
        // toggle streams and maps every toggle into a Quint using that combination's settings and
        // document plus one verify-account check. Because callers switchMap into it, a newer
        // combination drops the merged subscription made for the previous one.
        fun initToggle(
            triple: Triple<Document, Settings, FeatureSet.EDIT_DOCUMENT>
        ): Observable<Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>> {
            // The third value is the screen's feature set, not a document.
            val (doc, settings, features) = triple

            // Computed once per combination and shared by all five toggles, so every toggle in the
            // merge sees the same verification answer.
            val verifyEmailGranted =
                features.verifyAccount.hasWriteAccessWithPayload(VerificationRequirement)

            // Only card payments and PayPal are gated by feature access. Bank transfers and both
            // Evmemex Money toggles pass straight through.
            return Observable
                .mergeArray(
                    toggleStripeCardPayments.filterToggleByFeature(
                        canvasDao = canvasDao,
                        feature = features.changeCardPayments
                    ),
                    togglePaypalEc.filterToggleByFeature(
                        canvasDao = canvasDao,
                        feature = features.changePaypalEc
                    ),
                    toggleStripeBankTransfers,
                    toggleI2gMoneyBanking,
                    toggleI2gMoneyCcp,
                )
                .map { toggle ->
                    PaymentToggleQuintMapper(settings, doc, verifyEmailGranted)(toggle)
                }
        }

        // share() lets the three pipelines built from i2gMoneyProhibitedToggle below use one
        // subscription to initToggle. Each toggle is tracked once here, before any routing.
        val showPaymentsFlow = paymentsTrigger
            .switchMap(::initToggle)
            .onNextTrackDocument { ToggleTracking(it) }
            .share()

        // Decides which flow each toggle goes through
        val i2gMoneyProhibitedToggle = showPaymentsFlow
            .switchMap(PaymentToggleFlowFactory)

        // Provides the offline-payments check read by the deposit step below.
        val paymentsUseCase = PaymentsUseCase(
            documentSource = documentObservable,
            settingsSource = settingsObservable,
        )

        //Remove deposit flow
        val removeDepositFlow = i2gMoneyProhibitedToggle
            .switchMapSingle { flows ->
                paymentsUseCase.isOfflinePaymentsOff().firstOrError().map { isOfflinePaymentsOff ->
                    flows to isOfflinePaymentsOff
                }
            }
            .filter { (flows) -> flows is PaymentToggleFlows.DepositCheck }
            .switchMap { (pairRemoveDeposit, isOfflinePaymentsOff) ->
                val (removeDepositFlow, toggleState, verifyEmailGranted) = pairRemoveDeposit as PaymentToggleFlows.DepositCheck

                // action is the requested on/off value and paymentEmission is the payment method
                // that was tapped.
                val (action, paymentEmission) = removeDepositFlow

                // Asks about the deposit only when a method is being turned off and verification
                // is granted. Because && binds tighter than ||, the test reads (card toggle and
                // PayPal off) or card payments off. Example: turning off the card toggle with
                // PayPal off and offline payments off gives true. Turning off PayPal while card
                // payments are on gives false, so that toggle passes straight through.
                val shouldRemoveDeposit =
                    if (!action && verifyEmailGranted) {
                        // With offline payments still on, the deposit is never questioned.
                        isOfflinePaymentsOff &&
                            (paymentEmission == PaymentToggleEmission.STRIPE_CARD_PAYMENTS && !toggleState.paypal || !toggleState.cardPayment)
                    } else {
                        // Turning a method on, or lacking verification, never triggers the deposit
                        // dialog.
                        false
                    }

                if (shouldRemoveDeposit) {
                    // filterTrue keeps only a confirmed answer, so declining the dialog drops the
                    // toggle and no agent receives it. On confirmation, RemoveDepositAndEmit
                    // receives the DAO, the document id and the original toggle.
                    showRemoveDepositDialog(documentType)
                        .trackDialogActions(
                            trackingPresenter = dialogTrackingPresenter,
                            optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_ENABLE_PAYMENTS_AGAIN),
                        ) { DepositRemovalTracking(it) }
                        .doOnNext { removeDepositDialog -> PaymentsLoadingRerender(this)(removeDepositDialog) }
                        .filterTrue()
                        .switchMap(RemoveDepositAndEmit(documentDao as EphemeralGenericDocumentDao<out Document, MutableDocument>, documentId, removeDepositFlow))
                } else {
                    // Without a deposit question, the original toggle goes on unchanged.
                    Observable.just(removeDepositFlow)
                }
            }

        // Receives toggle errors, tagged with the payment method they came from
        val verifyEmailToggle = PublishSubject.create<Pair<PaymentToggleEmission, Throwable>>()

        // Single sink for every agent error. The payment-method tag is ignored, so each error
        // re-renders the toggles and is then shown through errorUi.
        verifyEmailToggle
            .subscribe { (_, error) ->
                forceReRendering()
                // The re-render runs first so that a toggle left in a failed state is drawn again
                // before the error appears.
                errorUi.accept(error)
            }.let { disposable += it }

        // Show Prohibited Dialog to User
        i2gMoneyProhibitedToggle
            .filter { flows -> flows is PaymentToggleFlows.ProhibitedI2gMoneyCheck }
            .share()
            .switchMap {
                // For a prohibited Evmemex Money account, the dialog is tracked and its answer
                // goes to PaymentsLoadingRerender. Only a confirmed tap moves on to chat support;
                // switchMap drops a chat initialisation still pending when another confirmation
                // arrives.
                showProhibitedPaymentAccountDialog()
                    .trackDialogActions(
                        trackingPresenter = dialogTrackingPresenter,
                        optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.I2G_MONEY_PROHIBITED_PROFILE),
                    ) { PaymentsSupportOrCancelTap(it) }
                    .doOnNext { prohibitedPaymentDialog ->
                        PaymentsLoadingRerender(this)(
                            prohibitedPaymentDialog,
                        )
                    }
                    .filterTrue()
            }.switchMap { chatSupportType.initChat().toObservable() }
            .subscribe { chat: ChatSupportType ->
                when (chat) {
                    is ChatSupportType.AdaChat -> {
                        // Toggles are re-rendered before leaving the screen for either chat
                        // target.
                        forceReRendering()
                        navigateToAdaChat(chat.metaFields)
                    }

                    is ChatSupportType.Zendesk -> {
                        // Any chat type other than the two handled here does nothing.
                        forceReRendering()
                        navigateToZendesk()
                    }

                    else -> Unit
                }
            }.let { disposable += it }

        // flatMap rather than switchMap, so every VerifyEmail flow gets its own email lookup, and
        // overlapping ones each lead to a navigation.
        val showVerifyToggle = i2gMoneyProhibitedToggle
            .filter { flows -> flows is PaymentToggleFlows.VerifyEmail }
            .flatMap { flows ->
                val toggleTrackingValue = (flows as PaymentToggleFlows.VerifyEmail).toggleTrackingValue
                // Pairs the user's email with that toggle's tracking value, which the
                // verify-account canvas receives below.
                verifyEmailRepository.getUserEmail().flatMapObservable {
                    Observable.just(
                        Pair(
                            it,
                            toggleTrackingValue
                        )
                    )
                }
            }.share()

        // The tapped toggle is re-rendered before the verify-account interstitial opens, with
        // INVOICE_EDIT as its screen name.
        showVerifyToggle.subscribe { (email, toggleTrackingValue) ->
            forceReRendering()
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    CanvasInterstitial.Controller.create(
                        KnownCanvases.createPaymentVerifyAccountCanvas(
                            ScreenName.INVOICE_EDIT,
                            email,
                            toggleTrackingValue,
                        )
                    )
                )
            )
        }.let { disposable += it }

        // share() makes the five method bindings below use one subscription to the deposit
        // pipeline. Without it, each binding would subscribe separately, and a single toggle could
        // show the deposit dialog once per binding.
        val togglePayments = removeDepositFlow.share()

        // Bank transfers
        bankTransferPaymentOptionsPresenter.bindBankTransfersDocumentToggle(
            source = togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.STRIPE_BANK_TRANSFER }
                .map { (enabled, _) -> enabled },
            documentId = documentId,
            documentDao = documentDao,
            viewModel = object : LoadingViewModel by this@bindPayments, ErrorViewModel {
                // Bank-transfer errors go to the shared error subject tagged with their method.
                // The returned binding also uses retry(), so an error makes it subscribe again
                // instead of ending it.
                override val errorUi: Consumer<Throwable> = Consumer {
                    verifyEmailToggle.onNext(PaymentToggleEmission.STRIPE_BANK_TRANSFER to it)
                }
                // Offline errors from the bank-transfer binding are ignored.
                override val offlineErrorUi: Consumer<Pair<CharSequence, CharSequence>> = Consumer { }
            },
            confirmTurnOff = {
                showConfirmTurnOffPaymentDialog(
                    message = StringInfo(R.string.edit_document_confirm_turn_off_direct_transfer_title),
                    negative = suffixTurnOffPaymentMessage,
                )
                    .trackDialogActions(
                        trackingPresenter = dialogTrackingPresenter,
                        optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                    ) { AchTurnOffTracking(it) }
                    .doOnNext { directTransferButton ->
                        AchCancelRerender(this)(directTransferButton)
                    }
            },
        ).retry().subscribe().let(disposable::plusAssign)

        // Card payments
        documentCardPaymentsAgent.bind(
            togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.STRIPE_CARD_PAYMENTS }
                .map { it.first },
            featureObservable.map {
                // Besides the toggle value, the card agent receives whether the verify-account
                // feature is granted and the edit screen name for this document type, recomputed
                // on each feature-set emission.
                val wrapWithPayload =
                    it.verifyAccount.hasWriteAccessWithPayload(VerificationRequirement)
                wrapWithPayload to documentType.editScreenName
            },
            object : LoadingViewModel by this@bindPayments, Consumer<Throwable> {
                // Card errors reach the shared error subject tagged with their method.
                override fun accept(t: Throwable) {
                    verifyEmailToggle.onNext(PaymentToggleEmission.STRIPE_CARD_PAYMENTS to t)
                }
            },
        ).let(disposable::plusAssign)

        // Evmemex Money banking
        directTransferAgent.bindI2gMoney(
            togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.I2G_MONEY_BANKING }
                .map { it.first },
            i2gMoneyContextObservable.withLatestFrom(settingsObservable)
                .map(BankingDataFromContext),
            object : LoadingViewModel by this@bindPayments, DocumentViewModels.Render by this@bindPayments,
                ErrorViewModel by this@bindPayments, Consumer<Throwable> {
                // Banking errors reach the shared error subject tagged with their method; loading,
                // rendering and error display are delegated to the receiver.
                override fun accept(t: Throwable) {
                    verifyEmailToggle.onNext(PaymentToggleEmission.I2G_MONEY_BANKING to t)
                }
            },
        ).let(disposable::plusAssign)

        // Evmemex Money CCP
        documentI2gCcpEnablementAgent.bind(
            togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.I2G_MONEY_CCP }
                .map { it.first },
            object : LoadingViewModel by this@bindPayments, DocumentViewModels.Render by this@bindPayments,
                ErrorViewModel by this@bindPayments, Consumer<Throwable> {
                // CCP errors reach the shared error subject tagged with their method.
                override fun accept(t: Throwable) {
                    verifyEmailToggle.onNext(PaymentToggleEmission.I2G_MONEY_CCP to t)
                }
            },
        ).let(disposable::plusAssign)

        // PayPal
        documentPayPalEnablementAgent.bind(
            togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.PAYPAL }
                .map { it.first },
            object : LoadingViewModel by this@bindPayments, ErrorViewModel by this@bindPayments,
                Consumer<Throwable>, DocumentViewModels.Render by this@bindPayments {
                // PayPal errors are handled differently from the other methods.
                override fun accept(t: Throwable) {
                    // This re-render comes on top of the one the shared error subscriber performs.
                    forceReRendering()
                    verifyEmailToggle.onNext(PaymentToggleEmission.PAYPAL to t)
                }
            },
        ).let(disposable::plusAssign)

        // A tap on an info button is combined with the latest settings and feature set; taps made
        // before both have emitted are dropped by withLatestFrom. The lambda's third parameter is
        // the feature set, despite its name. The tapped item's trackingId is tracked before the
        // canvas is built.
        infoEmission.withLatestFrom(settingsObservable, featureObservable) { emission, settings, document ->
            Triple(emission.second, settings, document)
        }.onNextTrackDocument { TrackingAction.ButtonTapped(it.first.trackingId) }
            .map { (cardPayments, settings, document) ->
                val shouldVerifyEmail =
                    document.verifyAccount.hasWriteAccessWithPayload(VerificationRequirement)
                // The tapped item builds its own canvas from the settings, the verification grant
                // and the edit screen name.
                cardPayments.canvas(
                    settings = settings,
                    verifyEmail = shouldVerifyEmail,
                    screenSource = documentType.editScreenName
                )
            }
            .subscribe {
                // The canvas opens as an interstitial screen.
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(it)))
            }.let(disposable::plusAssign)

        // A CCP info tap is tracked and then handed to OpenSupportSectionLink.
        ccpInfoEmission.onNextTrackDocument { CardPaymentInfoTap(it) }
            .subscribe {
                OpenSupportSectionLink(it)
            }.let(disposable::plusAssign)

        // The banking info tap is joined with the latest Evmemex Money context and settings only
        // to build tracking data. The destination is always the Evmemex Money screen with
        // banking-only availability.
        bankingInfoEmission.withLatestFrom(i2gMoneyContextObservable, settingsObservable)
            .map(BankingDataFromTriple)
            .onNextTrackDocument { BankingInfoTap(it) }
            .subscribe { _ ->
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        I2gMoneyController.create(ScreenName.INVOICE_EDIT, I2gMoneyAvailability.BANKING_ONLY)
                    )
                )
            }.let(disposable::plusAssign)

        // A tap on the banking error cell uses the latest settings for both tracking and
        // navigation.
        i2gMoneyBankingErrorClicked
            .withLatestFrom(settingsObservable)
            .map(BankingSettingsFromPair)
            .onNextTrackDocument { BankingSettingsTrackingMapper(it) }
            .subscribe { bankingSettings ->
                BankingSettingsNavigationMapper(bankingSettings)
            }
            .let(disposable::plusAssign)

        // takeSecond keeps only the settings. The settings are then reduced to company payments
        // and then to CCP settings, which drive tracking and navigation.
        i2gMoneyCcpErrorClicked.withLatestFrom(settingsObservable, takeSecond())
            .map { settings -> SettingsToCompanyPaymentsMapper(settings) }
            .map { payments -> CompanyPaymentsToCcpSettingsMapper(payments) }
            .onNextTrackDocument { ccpSettings -> CcpSettingsTrackingMapper(ccpSettings) }
            .subscribe { ccpSettingsTrackableObject ->
                CcpSettingsNavigationMapper(ccpSettingsTrackableObject)
            }
            .let(disposable::plusAssign)

        // On a PayPal error-cell tap, only an error status starts an onboarding check.
        // flatMapSingle lets overlapping taps each run their own check.
        paypalErrorCellTapped.withLatestFrom(settingsObservable, takeSecond())
            .map { settings -> SettingsToPayPalSettingsMapper(settings) }
            .flatMapSingle { paypalSettings ->
                if (paypalSettings.status.isErrorStatus) {
                    // The loading indicator stays up from subscription until the check succeeds or
                    // fails.
                    payPalOnboardingAgent.checkOnboarding(PayPalOnboardingWorkflow.Params(paypalSettings))
                        .map<Optional<BaseController<*>>> { PayPalOnboardingStatusToControllerMapper(it) }
                        .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
                        .doAfterTerminate { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                } else {
                    // A status that is not an error yields no controller, and
                    // OptionalControllerNavigator receives an empty Optional.
                    Single.just(Optional.absent<BaseController<*>>())
                }
            }
            .subscribe { onboardingController ->
                OptionalControllerNavigator(onboardingController)
            }
            .let(disposable::plusAssign)
    }

    // A deposit tap is tracked with the latest document and opens the payment request editor for
    // this document id and type.
    with(paymentDepositClicks) {
        withLatestFrom(documentObservable, takeSecond())
            .onNextTrackDocument { DocumentDepositTrackingMapper(it) }
            .subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(EditDocumentPaymentRequest.Controller.create(documentId, documentType))
                )
            }.let(disposable::plusAssign)
    }

    // The due-date picker starts from the document date and its terms duration from the latest
    // document.
    with(editDueDate) {
        takeLatestFrom(documentObservable)
            .onNextTrackDocument { DocumentDueDateTrackingMapper(it) }
            .subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        DueDatePicker.Controller.create(
                            isDateSelection = true,
                            baseDate = it.content.docDate,
                            duration = it.content.settings.terms,
                            titleRes = R.string.invoice_details_header_due_date,
                            invoiceId = documentId,
                        ),
                        6,
                    )
                )
            }.let(disposable::plusAssign)
    }

    // The action card and its button are tracked before the request is made, so a tap is recorded
    // even if the request fails.
    with(setupOnlinePaymentsCardClicks) {
        doOnNext {
            actionCardTracker.run {
                provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.SETUP_ONLINE_PAYMENTS_EMAIL))
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GET_PAYMENT_OPTIONS_SETUP_EMAIL))
            }
        }.switchMapSingle {
            // The email request runs on the IO scheduler and its result is handled on the main
            // thread. A newer tap drops an earlier request that has not finished.
            apiManager.sendSetupOnlinePaymentsEmail(Session.currentAccount.userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(MarkSetupEmailSentMapper(prefDao))
                .doOnSubscribe { showLoading("") }
                .map {
                    // Loading is hidden on both success and failure, and each path maps to a
                    // snackbar message.
                    hideLoading()
                    StringInfo(R.string.edit_document_setup_payments_email_sent)
                }
                .onErrorReturn {
                    hideLoading()
                    // onErrorReturn turns a failure into a generic error message, so the tap
                    // stream stays subscribed after an error.
                    StringInfo(com.evmemex.datastore.R.string.generic_error)
                }
        }.subscribe { SuccessSnackbarMapper(it) }
            .let(disposable::plusAssign)
    }

    // The tapped bucket is tracked before navigation. The empty error handler keeps a stream error
    // from reaching RxJava's global handler.
    with(learnMoreAboutStripeDecommissionClicks) {
        doOnNext { bucket ->
            trackingPresenter.trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.STRIPE_DECOMMISSION_REMINDER),
                StripeDecommissionTrackingAction(bucket)
            )
        }.subscribe({ NbaStripeDecommissionNavigation(it) }) { /* no-op */ }
            .let(disposable::plusAssign)
    }

    // Connected only after every subscriber above is attached, so none of them misses an emission.
    // The connection is added to the returned set, so disposing the set ends it too.
    disposable += toggleEmission.connect()

    // The caller owns and must dispose every subscription made here.
    return disposable
}

/**
 * Gates a toggle stream on one feature's write access, and is applied here only to the card and
 * PayPal streams.
 */
private fun Observable<Pair<Boolean, PaymentToggleEmission>>.filterToggleByFeature(
    canvasDao: CanvasDao,
    feature: Feature?
): Observable<Pair<Boolean, PaymentToggleEmission>> {
    // switchMap means a deep-link request started for an older toggle is dropped when a newer
    // toggle arrives.
    return switchMap { (enabled, emission) ->
        when {
            // Turning a method off without write access is blocked. Example: (false, PAYPAL) with
            // no access emits nothing, while (true, PAYPAL) always passes.
            !enabled && !feature.hasWriteAccess -> {
                // A named feature triggers a deep-link lookup whose subscription is not kept; a
                // null feature or a null name skips the lookup.
                feature?.name?.let { canvasDao.getDeepLinkFor(it).subscribe { } }
                // The blocked toggle never reaches initToggle's merge, so no agent acts on it.
                Observable.empty()
            }
            else -> Observable.just(enabled to emission)
        }
    }
}
