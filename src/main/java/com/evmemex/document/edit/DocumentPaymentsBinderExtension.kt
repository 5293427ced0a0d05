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
 * Wires every payment-related input of the edit screen for the view model. The caller owns the
 * returned composite and must dispose it to stop all of these subscriptions.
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

    val disposable = CompositeDisposable()

    // Only estimates and invoices get a type-specific suffix. Every turn-off dialog below shares
    // this value.
    val suffixTurnOffPaymentMessage =
        when (documentType) {
            DocumentType.ESTIMATE -> StringInfo(R.string.edit_document_confirm_turn_off_estimate)
            DocumentType.INVOICE -> StringInfo(R.string.edit_document_confirm_turn_off_invoice)
            else -> ""
        }

    // Dependencies come from getDI() once, when payments are bound.
    val documentCardPaymentsAgent = DocumentCardPaymentsAgent(
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        settingsCardPaymentsAgent = SettingsCardPaymentsAgent(
            apiService = getDI().instanceFromType<StripeApiService>(),
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            featureDao = getDI().instanceFromType<FeatureDao>(),
        ),
        documentDao = documentDao,
        documentId = documentId,
        showConfirmCcpReplacementDialog = {
            showCcpReplacementConfirmConfirmationDialog().doOnNext {
                // Reports the user's answer to the view model before the card agent acts on it.
                documentPaymentEnablementConfirmed(this, it)
            }
        },
        showTurnOffStripePaymentDialog = {
            showConfirmTurnOffPaymentDialog(
                title = StringInfo(R.string.edit_document_confirm_turn_off_stripe_title),
                message = suffixTurnOffPaymentMessage,
            )
                .trackDialogActions(
                    dialogTrackingPresenter = dialogTrackingPresenter,
                    trackableObject = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                ) { it }
                .doOnNext { turnStripeOffButtonButton ->
                    handleTurnOffButton(this, turnStripeOffButtonButton)
                }
        },
    )

    val directTransferAgent = DocumentI2GMoneyBankingPaymentsAgent(
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        documentDao = documentDao,
        settingsI2GMoneyBankingAgent = SettingsI2GMoneyBankingAgent(
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            i2gMoneyService = getDI().instanceFromType<I2gMoneyService>(),
        ),
        documentId = documentId,
        showConfirmTurnOffPaymentDialog = {
            showConfirmTurnOffPaymentDialog(
                title = StringInfo(R.string.edit_document_confirm_turn_off_evmemex_money_title),
                message = suffixTurnOffPaymentMessage,
            )
                .doOnNext { turnEvmeMexMoneyOffButton ->
                    handleTurnOffButton(this, turnEvmeMexMoneyOffButton)
                }
        },
    )

    // singleOrError requires the dialog stream to emit exactly one item and complete. Emitting
    // nothing or more than one item ends in an error instead of a choice.
    val documentI2gCcpEnablementAgent = I2gCcpDocumentEnablementWorkflow(
        documentId = documentId,
        documentDao = documentDao,
        settingsDao = getDI().instanceFromType(),
        settingEnablementAgent = I2gCcpGlobalEnablementWorkflow(
            i2gMoneyService = getDI().instanceFromType(),
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            rxSchedulers = getDI().instanceFromType<RxSchedulers>(),
        ),
        showConfirmTurnOffPaymentDialog = {
            showConfirmTurnOffPaymentDialog(
                title = StringInfo(R.string.edit_document_confirm_turn_off_ccp_title),
                message = suffixTurnOffPaymentMessage,
            )
                .singleOrError()
        },
    )

    // Shared by the onboarding agent and the settings enablement agent
    val payPalRemoteSource = PayPalRemoteSource()

    // Uses the same remote source as the settings PayPal agent. The error-cell check below reuses
    // this agent.
    val payPalOnboardingAgent = PayPalOnboardingAgent(
        payPalRemoteSource = payPalRemoteSource,
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        rxSchedulers = getDI().instanceFromType<RxSchedulers>(),
    )

    val documentPayPalEnablementAgent = DocumentPayPalEnablementAgent(
        documentId = documentId,
        documentDao = documentDao,
        settingsDao = getDI().instanceFromType<SettingsDao>(),
        payPalEnablementAgent = SettingsPayPalEnablementAgent(
            payPalRemoteSource = payPalRemoteSource,
            settingsDao = getDI().instanceFromType<SettingsDao>(),
            rxSchedulers = getDI().instanceFromType<RxSchedulers>(),
            payPalOnboardingAgent = payPalOnboardingAgent,
        ),
        showConfirmTurnOffPaymentDialog = {
            showConfirmTurnOffPaymentDialog(
                title = StringInfo(R.string.edit_document_confirm_turn_off_paypal_title),
                message = suffixTurnOffPaymentMessage,
            )
                .trackDialogActions(
                    dialogTrackingPresenter = dialogTrackingPresenter,
                    trackableObject = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                ) { it }
                .doOnNext { turnPayPalOffButton ->
                    handleTurnOffButton(this, turnPayPalOffButton)
                }
        },
    )

    // Toggle, info, error-cell and onboarding bindings exist only for invoices and estimates.
    // Other document types get only the deposit, due date, setup-email and decommission bindings
    // below.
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

        fun initToggle(
            triple: Triple<Document, Settings, FeatureSet.EDIT_DOCUMENT>
        ): Observable<Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>> {
            val (doc, settings, features) = triple

            // Recomputed for each trigger emission so the quint always carries the current feature
            // grant.
            val verifyEmailGranted =
                features.verifyAccount.hasWriteAccessWithPayload { it.verifyEmail }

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
                    paymentToggleQuint(toggle, settings, doc, verifyEmailGranted)
                }
        }

        // switchMap drops the toggle subscriptions built for the previous triple when the
        // document, settings or features change. share() lets the downstream flows reuse one
        // merged toggle stream instead of each rebuilding it.
        val showPaymentsFlow = paymentsTrigger
            .switchMap(::initToggle)
            .onNextTrackDocument { (toggle) -> toggle.second }
            .share()

        // Decides which flow each toggle goes through
        val i2gMoneyProhibitedToggle = showPaymentsFlow
            .switchMap(::checkForPaymentToggleFlow)

        val paymentsUseCase = PaymentsUseCase(
            documentObservable = documentObservable,
            settingsObservable = settingsObservable,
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

                val (action, paymentEmission) = removeDepositFlow

                // Deposit removal is considered only when the toggle is being switched off and
                // verifyEmailGranted holds. && binds tighter than ||, so the test reads (turning
                // off card payments while PayPal is off) or (card payments off in the toggle
                // state). Example: switching PayPal off while cardPayment is false prompts;
                // switching card payments off while PayPal and cardPayment are both true does not.
                val shouldRemoveDeposit =
                    if (!action && verifyEmailGranted) {
                        isOfflinePaymentsOff &&
                            (paymentEmission == PaymentToggleEmission.STRIPE_CARD_PAYMENTS && !toggleState.paypal || !toggleState.cardPayment)
                    } else {
                        false
                    }

                if (shouldRemoveDeposit) {
                    // filterTrue lets only a confirming answer reach removeDeposit. Any other
                    // answer emits nothing, so that toggle never reaches the per-method agents.
                    showRemoveDepositDialog(documentType)
                        .trackDialogActions(
                            dialogTrackingPresenter = dialogTrackingPresenter,
                            trackableObject = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_ENABLE_PAYMENTS_AGAIN),
                        ) { it }
                        .doOnNext { removeDepositDialog -> handleRemoveDepositDialog(this, removeDepositDialog) }
                        .filterTrue()
                        .switchMap { documentDao.removeDeposit(documentId, removeDepositFlow, it) }
                } else {
                    // The toggle reaches the per-method agents unchanged when no deposit prompt is
                    // needed.
                    Observable.just(removeDepositFlow)
                }
            }

        // Receives toggle errors, tagged with the payment method they came from
        val verifyEmailToggle = PublishSubject.create<Pair<PaymentToggleEmission, Throwable>>()

        // Show Prohibited Dialog to User
        i2gMoneyProhibitedToggle
            .filter { flows -> flows is PaymentToggleFlows.I2gMoneyTurnOff }
            .share()
            .switchMap {
                // Only a confirming answer continues on to start chat support.
                showProhibitedPaymentAccountDialog()
                    .trackDialogActions(
                        dialogTrackingPresenter = dialogTrackingPresenter,
                        trackableObject = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.I2G_MONEY_PROHIBITED_PROFILE),
                    ) { it }
                    .doOnNext { prohibitedPaymentDialog ->
                        handleProhibited(
                            this,
                            prohibitedPaymentDialog,
                        )
                    }
                    .filterTrue()
            }.switchMap { chatSupportType.initChat().toObservable() }
            .subscribe { chat: ChatSupportType ->
                when (chat) {
                    is ChatSupportType.AdaChat -> {
                        // Re-renders before leaving the screen for chat support.
                        forceReRendering()
                        navigateToAdaChat(chat.metaFields)
                    }

                    is ChatSupportType.Zendesk -> {
                        forceReRendering()
                        navigateToZendesk()
                    }

                    else -> Unit
                }
            }.let { disposable += it }

        // flatMap keeps every verify-email request, even if a newer toggle arrives before the
        // email lookup finishes.
        val showVerifyToggle = i2gMoneyProhibitedToggle
            .filter { flows -> flows is PaymentToggleFlows.VerifyEmail }
            .flatMap { flows ->
                val toggleTrackingValue = (flows as PaymentToggleFlows.VerifyEmail).toggleTrackingValue
                verifyEmailRepository.getUserEmail().flatMapObservable {
                    Observable.just(
                        Pair(
                            it,
                            toggleTrackingValue
                        )
                    )
                }
            }.share()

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

        // Shared so that the five per-method filters below run the deposit dialog and
        // removeDeposit once per toggle, not once per subscriber.
        val togglePayments = removeDepositFlow.share()

        // Bank transfers
        bankTransferPaymentOptionsPresenter.bindBankTransfersDocumentToggle(
            observableEvents = togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.STRIPE_BANK_TRANSFER }
                .map { (enabled, _) -> enabled },
            documentId = documentId,
            documentDao = documentDao,
            errorUi = object : LoadingViewModel by this@bindPayments, ErrorViewModel {
                // Errors are not shown directly. They are forwarded, tagged with the payment
                // method they came from.
                override val errorUi: Consumer<Throwable> = Consumer {
                    verifyEmailToggle.onNext(PaymentToggleEmission.STRIPE_BANK_TRANSFER to it)
                }
                // Offline errors from bank transfers are dropped.
                override val offlineErrorUi: Consumer<Pair<CharSequence, CharSequence>> = Consumer { }
            },
            showConfirmTurnOffPaymentDialog = {
                showConfirmTurnOffPaymentDialog(
                    title = StringInfo(R.string.edit_document_confirm_turn_off_direct_transfer_title),
                    message = suffixTurnOffPaymentMessage,
                )
                    .trackDialogActions(
                        dialogTrackingPresenter = dialogTrackingPresenter,
                        trackableObject = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.TOGGLE_PAYMENT_METHOD),
                    ) { it }
                    .doOnNext { directTransferButton ->
                        handleTurnOffButton(this, directTransferButton)
                    }
            },
        ).retry().subscribe().let(disposable::plusAssign)

        // Card payments
        documentCardPaymentsAgent.bind(
            togglePayments
                .filter { (_, emission) -> emission == PaymentToggleEmission.STRIPE_CARD_PAYMENTS }
                .map { it.first },
            featureObservable.map {
                // Card payments receive the email-verification requirement together with the edit
                // screen name for this document type.
                val wrapWithPayload =
                    it.verifyAccount.hasWriteAccessWithPayload { verifyAccountData -> verifyAccountData.isEmailVerificationRequired }
                wrapWithPayload to documentType.editScreenName
            },
            object : LoadingViewModel by this@bindPayments, Consumer<Throwable> {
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
                .map(::toI2gMoneyBankingData),
            object : LoadingViewModel by this@bindPayments, DocumentViewModels.Render by this@bindPayments,
                ErrorViewModel by this@bindPayments, Consumer<Throwable> {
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
                // PayPal is the only method that re-renders on error before forwarding it.
                override fun accept(t: Throwable) {
                    forceReRendering()
                    verifyEmailToggle.onNext(PaymentToggleEmission.PAYPAL to t)
                }
            },
        ).let(disposable::plusAssign)

        // A tap arriving before settings and features have each emitted once is dropped by
        // withLatestFrom. The third value here is the feature set, not a document.
        infoEmission.withLatestFrom(settingsObservable, featureObservable) { emission, settings, document ->
            Triple(emission.second, settings, document)
        }.onNextTrackDocument { it }
            .map { (cardPayments, settings, document) ->
                val shouldVerifyEmail =
                    document.verifyAccount.hasWriteAccessWithPayload { it.verifyEmail }
                cardPayments.canvas(
                    settings = settings,
                    shouldVerifyEmail = shouldVerifyEmail,
                    editDocumentScreenName = documentType.editScreenName
                )
            }
            .subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(it)))
            }.let(disposable::plusAssign)

        ccpInfoEmission.onNextTrackDocument { it }
            .subscribe {
                openCcpFaq()
            }.let(disposable::plusAssign)

        bankingInfoEmission.withLatestFrom(i2gMoneyContextObservable, settingsObservable)
            .map(::bankingInfoMapper)
            .onNextTrackDocument { it }
            .subscribe { bankingData ->
                bankingInfoSubscriber(bankingData)
            }.let(disposable::plusAssign)

        i2gMoneyBankingErrorClicked
            .withLatestFrom(settingsObservable)
            .map(::bankingErrorSettings)
            .onNextTrackDocument { it }
            .subscribe { bankingSettings ->
                bankingErrorSubscriber(bankingSettings)
            }
            .let(disposable::plusAssign)

        // takeSecond discards the tap itself and keeps only the latest settings.
        i2gMoneyCcpErrorClicked.withLatestFrom(settingsObservable, takeSecond())
            .map { settings -> settings.content.payments }
            .map { payments -> I2gCcpSettings.from(payments) }
            .onNextTrackDocument { ccpSettings -> ccpSettings }
            .subscribe { ccpSettingsTrackableObject ->
                ccpErrorSubscriber(ccpSettingsTrackableObject)
            }
            .let(disposable::plusAssign)

        paypalErrorCellTapped.withLatestFrom(settingsObservable, takeSecond())
            .map { settings -> PayPalSettings.from(settings.paypal) }
            .flatMapSingle { paypalSettings ->
                if (paypalSettings.status.isErrorStatus) {
                    // Loading is shown for the length of the check and hidden when it terminates,
                    // on success or failure.
                    payPalOnboardingAgent.checkOnboarding(PayPalOnboardingWorkflow.Params(paypalSettings))
                        .map { Optional(it) }
                        .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
                        .doAfterTerminate { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                } else {
                    Single.just(Optional.absent<BaseController<*>>())
                }
            }
            .subscribe { onboardingController ->
                paypalOnboardingSubscriber(onboardingController)
            }
            .let(disposable::plusAssign)
    }

    with(paymentDepositClicks) {
        withLatestFrom(documentObservable, takeSecond())
            .onNextTrackDocument { it }
            .subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(EditDocumentPaymentRequest.Controller.create(documentId, documentType))
                )
            }.let(disposable::plusAssign)
    }

    with(editDueDate) {
        // Each tap is replaced by the most recent document, whose date and terms seed the picker.
        takeLatestFrom(documentObservable)
            .onNextTrackDocument { it }
            .subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        DueDatePicker.Controller.create(
                            isInvoice = true,
                            invoiceDate = it.content.docDate,
                            defaultDueDateDays = it.content.settings.terms,
                            headerText = R.string.invoice_details_header_due_date,
                            documentId = documentId,
                        ),
                        6,
                    )
                )
            }.let(disposable::plusAssign)
    }

    with(setupOnlinePaymentsCardClicks) {
        doOnNext {
            actionCardTracker.run {
                provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.SETUP_ONLINE_PAYMENTS_EMAIL))
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GET_PAYMENT_OPTIONS_SETUP_EMAIL))
            }
        }.switchMapSingle {
            // switchMapSingle cancels an earlier request when a new tap arrives. The email is sent
            // on the io scheduler and the preference is saved on the main thread.
            apiManager.sendSetupOnlinePaymentsEmail(Session.currentAccount.userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(prefDao::saveSetupEmail)
                .doOnSubscribe { showLoading("") }
                .map {
                    // Loading is hidden on both the success and the error path because hideLoading
                    // does not run from a terminate hook here.
                    hideLoading()
                    it
                }
                .onErrorReturn {
                    hideLoading()
                    StringInfo(com.evmemex.datastore.R.string.generic_error)
                }
        }.subscribe(::showErrorBar)
            .let(disposable::plusAssign)
    }

    with(learnMoreAboutStripeDecommissionClicks) {
        // The empty error handler keeps a failure from being rethrown by subscribe.
        doOnNext { bucket ->
            trackingPresenter.trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.STRIPE_DECOMMISSION_REMINDER),
            ) { stripeDecommissionTrackingFilter(bucket) }
        }.subscribe(::stripeDecommissionLearnMore) { /* no-op */ }
            .let(disposable::plusAssign)
    }

    // Connected only after every subscriber above is attached, so none of them misses an early
    // emission. Disposing the returned composite also disconnects it.
    disposable += toggleEmission.connect()

    return disposable
}

/**
 * A toggle with a false value is swallowed when the feature grants no write access. In that case
 * the deep link for the feature's name is requested instead, and nothing is requested when feature
 * is null. True values always pass through unchanged.
 */
private fun Observable<Pair<Boolean, PaymentToggleEmission>>.filterToggleByFeature(
    canvasDao: CanvasDao,
    feature: Feature?
): Observable<Pair<Boolean, PaymentToggleEmission>> {
    return switchMap { (enabled, emission) ->
        when {
            !enabled && !feature.hasWriteAccess -> {
                feature?.name?.let { canvasDao.getDeepLinkFor(it).subscribe { } }
                Observable.empty()
            }
            else -> Observable.just(enabled to emission)
        }
    }
}
