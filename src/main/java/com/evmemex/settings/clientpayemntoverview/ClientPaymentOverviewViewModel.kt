/*
 * Backs a payment-options overview screen. It builds a card-logo row and a carousel of payment
 * options from the allowed flags in ClientPaymentOptionsData, and exposes both as StateFlows.
 * Carousel taps become navigation, external deep links, or Rx requests handled by the PayPal and
 * Stripe setting navigators. The carousel stays empty until init has loaded the settings and wired
 * those navigators. A separate Rx subscription reports a Unit result through the result bridge
 * once any payment option has been started. All Rx subscriptions share one CompositeDisposable,
 * which is cleared in onCleared.
 */
package com.evmemex.settings.clientpayemntoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bluelinelabs.conductor.Controller
import com.google.accompanist.pager.PagerState
import com.evmemex.canvas.KnownCanvases
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DefaultDispatcherProvider
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.jobs.R
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.ClientPaymentOptionsData
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.payments.i2gmoney.utils.PaymentOptionsHelper
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.settings.clientpayemntoverview.PaymentOverviewCarouselData.I2G_BANKING_CAROUSEL_DATA
import com.evmemex.settings.clientpayemntoverview.PaymentOverviewCarouselData.I2G_CCP_CAROUSEL_DATA
import com.evmemex.settings.clientpayemntoverview.PaymentOverviewCarouselData.PAYPAL_CAROUSEL_DATA
import com.evmemex.settings.clientpayemntoverview.PaymentOverviewCarouselData.STRIPE_CAROUSEL_DATA
import com.evmemex.settings.types.PaypalSettingNavigator
import com.evmemex.settings.types.StripeCardPaymentSettingNavigator
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Most defaults come from DI. The default paypalSettingNavigator reuses the settingsDao and
 * settingTrackingPresenter parameters listed before it, so the parameter order matters for that
 * default.
 */
class ClientPaymentOverviewViewModel(
    private val data: ClientPaymentOptionsData,
    private val fromPaymentsAsDefault: Boolean,
    private val tracker: ClientPaymentOverviewTracker =
        ClientPaymentOverviewTracker(fromPaymentsAsDefault),
    private val carouselTracker: ClientPaymentOverviewCarouselTracker =
        ClientPaymentOverviewCarouselTracker(),
    featureDao: FeatureDao = DI.instance(),
    accountDetailsDao: AccountDetailsDao = DI.instance(),
    paymentOptionsHelper: PaymentOptionsHelper = PaymentOptionsHelper,
    private val preferenceDao: PreferenceDao = DI.instance(),
    private val navigationBus: Bus<Bus.Navigation.Event> = DI.instance(),
    settingsDao: SettingsDao = DI.instance(),
    private val settingTrackingPresenter: SimpleTrackingPresenter<Settings> =
        SimpleTrackingPresenter(ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS),
    private val resultBridge: ComposeControllerResultBridge =
        ComposeBackStack.getControllerResultHandler(
            ClientPaymentOverviewRoutes.paymentOverview.destination
        )!!,
    val paypalSettingNavigator: PaypalSettingNavigator = PaypalSettingNavigator(
        schedulers = DI.instance(),
        settingsDao = settingsDao,
        trackingPresenter = settingTrackingPresenter,
        verifyEmail = data.verifyEmail,
        emailAddress = data.emailAddress
    ),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
) : ViewModel() {

    /**
     * Index of the page last passed to updateCurrentCarouselPage, so a swipe is tracked only on a
     * real page change. It is 0 when pagerStateFlow's PagerState is created from it.
     */
    private var currentPage = 0
    /**
     * Card brand logos show when either i2g card payments or Stripe card payments are allowed.
     */
    private val showCards = data.isI2gCcpAllowed || data.isStripeCardPaymentsAllowed

    /**
     * List order is display order. For example, with only PayPal allowed, listOfNotNull drops the
     * three card logos and Stripe, leaving just the PayPal logo.
     */
    private val cardLogos: List<Int> = listOfNotNull(
        if (showCards) R.drawable.ic_logo_visa_grey_bg else null,
        if (showCards) R.drawable.ic_logo_amex_grey_bg else null,
        if (showCards) R.drawable.ic_logo_mastercard_grey_bg else null,
        if (data.isPaypalEcAllowed) R.drawable.ic_logo_paypal_grey_bg else null,
        if (data.isStripeCardPaymentsAllowed) R.drawable.ic_logo_stripe_grey_bg else null
    )

    /**
     * Tracking values for the shown options, sent by trackPresented. Either Stripe flag adds one
     * "stripe" entry, so PayPal plus both Stripe flags gives ["paypal", "stripe"].
     */
    private val presentedEventParams = listOfNotNull(
        if (data.isI2gCcpAllowed) "i2g_card" else null,
        if (data.isI2gBankingAllowed) "i2g_money" else null,
        if (data.isPaypalEcAllowed) "paypal" else null,
        if (data.isStripeCardPaymentsAllowed || data.isStripeAchDebitAllowed)
            "stripe" else null
    )

    /**
     * Checkbox state for don't-show-again; it starts false and changes only through
     * onDontShowAgainChanged.
     */
    private val dontShowAgainFlow = MutableStateFlow(false)

    /**
     * Pairs each checkbox value with the fixed logo list. The initial ViewState covers the time
     * before the inner flow emits.
     */
    val viewStateFlow: StateFlow<ViewState> = toStateFlow(
        flow {
            emitAll(dontShowAgainFlow.map { b -> ViewState(cardLogos, b) })
        },
        ViewState(cardLogos, false)
    )

    /**
     * True only when the VERIFY_ACCOUNT feature grants write access with a payload whose
     * isVerificationRequired is true. This flag feeds both the navigators' verifyEmail and the
     * choice of i2g controller.
     */
    private val verifyEmailObservable: Observable<Boolean> = featureDao
        .getByFeatureName(Feature.Name.VERIFY_ACCOUNT)
        .async()
        .takeResults()
        .map { feature ->
            feature.hasWriteAccessWithPayload { it: VerifyAccountPayload ->
                it.isVerificationRequired()
            }
        }

    /**
     * Answer from the Stripe replace-card-payments confirmation. True lets the pending Stripe
     * request continue; false only closes the confirmation.
     */
    val onStripeConfirmed = PublishRelay.create<Boolean>()

    /**
     * Primary-button taps on the PayPal slide; addNavigators hands this relay to
     * paypalSettingNavigator as its caller.
     */
    private val onPaypalRequested = PublishRelay.create<Unit>()
    private val onStripeRequested = PublishRelay.create<Unit>()
    private val subs = CompositeDisposable()
    /**
     * Carousel order differs from cardLogos: i2g card, i2g banking, Stripe card, PayPal. Stripe
     * ACH debit alone adds no slide.
     */
    private val carouselItems: List<PaymentOverviewCarouselData> =
        listOfNotNull(
            if (data.isI2gCcpAllowed) I2G_CCP_CAROUSEL_DATA else null,
            if (data.isI2gBankingAllowed) I2G_BANKING_CAROUSEL_DATA else null,
            if (data.isStripeCardPaymentsAllowed) STRIPE_CAROUSEL_DATA else null,
            if (data.isPaypalEcAllowed) PAYPAL_CAROUSEL_DATA else null
        )
    /**
     * Receives carouselItems only after settings load in init, so the carousel has no pages until
     * then.
     */
    private val carouselItemsStateFlow = MutableStateFlow<List<PaymentOverviewCarouselData>>(
        emptyList()
    )
    /**
     * Built once from currentPage (0 at this point); no code here emits a new PagerState.
     */
    private val pagerStateFlow = MutableStateFlow(PagerState(currentPage))

    data class ViewState(val cardLogos: List<Int>, val dontShowAgain: Boolean)

    /**
     * Defaults match the initial value given to stateIn for carouselViewState.
     */
    data class CarouselViewState(
        val carouselItem: List<PaymentOverviewCarouselData> = emptyList(),
        val pagerState: PagerState = PagerState(0),
        val stripeCcpReplaceConfirm: Boolean = false,
    )

    /**
     * True while the Stripe replacement confirmation should be visible. It is set by
     * showCcpReplacementDialog and reset by the next onStripeConfirmed value.
     */
    private val stripeCcpReplaceConfirmStateFlow = MutableStateFlow(false)

    /**
     * Property initializers and init run in declaration order. The fields above already exist
     * here, while carouselViewState is assigned after this block.
     */
    init {
        viewModelScope.launch {
            // await never yields null: with no stored settings, getSettings fails instead.
            addNavigators(settingsDao.getSettings().await())
            // Emitted after addNavigators, so slides appear only once the PayPal and Stripe
            // callers are wired.
            carouselItemsStateFlow.emit(carouselItems)
        }
        // Runs independently of the coroutine above. Every emission in which any allowed option is
        // already started sets a Unit result on the bridge for the overview destination.
        subs += paymentOptionsHelper
            .paymentSettingsStream(settingsDao, featureDao, accountDetailsDao) { }
            .subscribe { (settings, clientData) ->
                if (paymentOptionsHelper.isAnyOptionStarted(settings,
                        clientData.isI2gCcpAllowed,
                        clientData.isI2gBankingAllowed,
                        clientData.isStripeCardPaymentsAllowed,
                        clientData.isStripeAchDebitAllowed,
                        clientData.isPaypalEcAllowed,)) {
                    resultBridge.setResult(Unit)
                }
            }
    }

    /**
     * Rebuilds CarouselViewState whenever items, pager state or the confirm flag change.
     * WhileSubscribed stops the combine when the UI stops collecting and restarts it on
     * resubscription.
     */
    val carouselViewState: StateFlow<CarouselViewState> = combine(
        carouselItemsStateFlow,
        pagerStateFlow,
        stripeCcpReplaceConfirmStateFlow,
    ) { carouselItem, pagerState, stripeCcpReplaceConfirm ->
        CarouselViewState(carouselItem, pagerState, stripeCcpReplaceConfirm)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CarouselViewState())

    /**
     * Takes the first verification flag and awaits it on the io dispatcher. firstOrError turns an
     * empty stream into a failure.
     */
    private suspend fun awaitVerifyEmail(): Boolean =
        verifyEmailObservable.firstOrError().await(dispatcherProvider.io)

    fun trackPresented() {
        tracker.trackPresented(presentedEventParams)
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    /**
     * Writes the preference first, then updates the checkbox state, then tracks the change, all
     * within one launched coroutine.
     */
    fun onDontShowAgainChanged(dontShowAgain: Boolean) = viewModelScope.launch {
        preferenceDao.put(I2GPreference.DONT_SHOW_PAYMENT_OVERVIEW, dontShowAgain).asyncSubscribe()
        dontShowAgainFlow.emit(dontShowAgain)
        tracker.trackCheckedChanged(dontShowAgain)
    }

    /**
     * Tracks the dismissal before sending BACK on the navigation bus.
     */
    fun onDismiss() {
        tracker.trackDismiss()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    /**
     * Disposes every Rx subscription, including those added in addNavigators and inside the Stripe
     * confirmation callback.
     */
    override fun onCleared() {
        super.onCleared()
        subs.clear()
    }

    /**
     * Reporting page 1 after page 0 tracks the option at carouselItems[1] and stores 1; reporting
     * 1 again tracks nothing. pageIndex is used directly as an index into carouselItems.
     */
    fun updateCurrentCarouselPage(pageIndex: Int) {
        if (pageIndex != currentPage) {
            currentPage = pageIndex
            val optionName = getPaymentOptionTrackingValue(carouselItems[pageIndex])
            carouselTracker.trackCarouselSwiped(paymentOption = optionName)
        }
    }

    /**
     * For Stripe and PayPal, the primary button goes through a relay to its setting navigator and
     * the secondary button opens an external page via DeepLink. Both i2g slides navigate whichever
     * button is tapped, after awaiting the verification flag. The tap is tracked only after the
     * branch finishes, so i2g tracking waits for that lookup.
     */
    fun onNavigationMessage(carouselData: PaymentOverviewCarouselData, isPrimary: Boolean) {
        viewModelScope.launch {
            when (carouselData) {
                STRIPE_CAROUSEL_DATA -> {
                    if (isPrimary)
                        onStripeRequested.accept(Unit)
                    else
                        DeepLink("https://help.example/hc/sections/203661277").executeAction()
                }
                PAYPAL_CAROUSEL_DATA -> {
                    if (isPrimary)
                        onPaypalRequested.accept(Unit)
                    else
                        DeepLink("https://www.paypal.com/business").executeAction()
                }
                I2G_BANKING_CAROUSEL_DATA -> {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(getControllerOfI2GBanking())
                    )
                }
                I2G_CCP_CAROUSEL_DATA -> {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(getControllerOfI2GCcp())
                    )
                }
            }
            carouselTracker.trackCarouselButtonTapped(
                paymentOption = getPaymentOptionTrackingValue(carouselData),
                buttonIdentifier = if (isPrimary) "primary_action" else "secondary_action"
            )
        }
    }

    /**
     * Called once from init with the loaded settings. It builds the Stripe navigator, connects
     * both navigators to their relays, and runs each emitted action as it arrives.
     */
    private fun addNavigators(settings: Settings?) {
        val stripeCardPaymentSettingNavigator = StripeCardPaymentSettingNavigator(
            trackingPresenter = settingTrackingPresenter,
            verifyEmail = data.verifyEmail,
            showCcpReplacementDialog = {
                updateStripeCcpConfirmState(true)
                val replaceCallerObservable = onStripeConfirmed
                    .flatMapSingle { if (it) Single.just(Unit) else Single.never() }
                subs.plusAssign(
                    onStripeConfirmed.take(1).subscribe {
                        // The first answer, true or false, hides the confirmation. The observable
                        // returned above passes Unit only for true; Single.never() absorbs a false
                        // without ending the stream.
                        updateStripeCcpConfirmState(false)
                    }
                )
                replaceCallerObservable
            },
            settings = settings!!
        )
        subs += paypalSettingNavigator.addCaller(onPaypalRequested).subscribe { action -> action() }
        subs += stripeCardPaymentSettingNavigator.addCaller(onStripeRequested)
            .subscribe { action -> action() }
        // Keeps both navigators' verifyEmail in step with the feature flag, replacing the initial
        // data.verifyEmail on each emission.
        subs += verifyEmailObservable.subscribe { isVerify ->
            paypalSettingNavigator.verifyEmail = isVerify
            stripeCardPaymentSettingNavigator.verifyEmail = isVerify
        }
    }

    /**
     * Launched so the non-suspending Rx callbacks above can update the StateFlow.
     */
    private fun updateStripeCcpConfirmState(state: Boolean) {
        viewModelScope.launch { stripeCcpReplaceConfirmStateFlow.emit(state) }
    }

    /**
     * While verification is required, returns the card-payment verify-account canvas; otherwise
     * returns I2gMoneyController on the card payments tab.
     */
    private suspend fun getControllerOfI2GCcp(): Controller {
        val ctrl = if (awaitVerifyEmail()) {
            CanvasInterstitial.Controller.create(
                KnownCanvases.createPaymentVerifyAccountCanvas(
                    screenSource = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                    emailAddress = data.emailAddress,
                    canvasIdentifier = InputIdentifier.Canvas.Identifier.CCP_EMAIL_VERIFICATION
                        .trackingValue
                )
            )
        } else {
            I2gMoneyController.create(
                ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                tabSelection = I2gMoneyTabSelection.CARD_PAYMENTS
            )
        }
        return ctrl
    }

    /**
     * Same choice as getControllerOfI2GCcp, but with the banking verification canvas identifier
     * and the BANKING tab.
     */
    private suspend fun getControllerOfI2GBanking(): Controller {
        return if (awaitVerifyEmail()) {
            CanvasInterstitial.Controller.create(
                KnownCanvases.createPaymentVerifyAccountCanvas(
                    screenSource = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                    emailAddress = data.emailAddress,
                    canvasIdentifier =
                    InputIdentifier.Canvas.Identifier.BANKING_EMAIL_VERIFICATION.trackingValue
                )
            )
        } else {
            I2gMoneyController.create(
                ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                tabSelection = I2gMoneyTabSelection.BANKING
            )
        }
    }

    /**
     * A when expression with no else, so every PaymentOverviewCarouselData value needs a branch
     * here. The strings match those in presentedEventParams.
     */
    private fun getPaymentOptionTrackingValue(data: PaymentOverviewCarouselData) = when (data) {
        PAYPAL_CAROUSEL_DATA -> "paypal"
        STRIPE_CAROUSEL_DATA -> "stripe"
        I2G_CCP_CAROUSEL_DATA -> "i2g_card"
        I2G_BANKING_CAROUSEL_DATA -> "i2g_money"
    }

    // Receiver for the DI lookups in the constructor defaults.
    private companion object {
    }
}
