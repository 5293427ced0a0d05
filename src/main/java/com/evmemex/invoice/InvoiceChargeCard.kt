/*
 * Hosts a WebView page where the user charges a card against an invoice, and turns the page's
 * JavaScript result messages into how the screen exits. Controller builds the WebView, registers
 * ChargeCardResult as a JavaScript bridge and supplies the ViewModel. Presenter chooses the URL to
 * load: in the isI2gCcpCac mode it loads straight from the invoice's links, otherwise only after
 * the payment enablement state reaches Complete. When the page is left, the latest web-reported
 * state decides whether the invoice is reloaded from the API, the exit continues as a plain back,
 * or nothing follows.
 */
package com.evmemex.invoice

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.ControllerChangeType
import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.app.databinding.PageInvoiceChargeCardBinding
import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.chargeCardUrl
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.di.getDI
import com.evmemex.document.actions.provideDocumentTrackable
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.page.CanvasInterstitial
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.stripe.DocumentCardPaymentsAgent
import com.evmemex.payments.stripe.PaymentEnablementWorkflow
import com.evmemex.payments.stripe.SettingsCardPaymentsAgent
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable
import io.reactivex.Observable.defer
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

object InvoiceChargeCard {

    /**
     * A getter, so a tagged tree is fetched on every access rather than stored.
     */
    private val LOGGER: Timber.Tree
        get() = Timber.tag("InvoiceChargeCard")

    /**
     * Contract between Presenter and the view: the presenter pushes URLs in and reads
     * back-navigation and web payment states out.
     */
    interface ViewModel :
        com.evmemex.ViewModel, ConfirmExitViewModel, LoadingViewModel, ErrorViewModel, PageResultViewModel<Any> {

        val loadUrl: Consumer<String>
        val backEvent: Observable<Unit>
        // Last state reported by the web page, starting at NOT_STARTED.
        val chargeResult: Observable<ChargeCardResult.State>
    }

    /**
     * performPaymentEnablement is a var because enablement outcomes clear it, which changes the
     * branch a later bind takes in getStripeEnablementState.
     */
    class Presenter(
        private val invoiceId: String,
        private var performPaymentEnablement: Boolean,
        private val isI2gCcpCac: Boolean
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<ChargeCardResult.State> by ResultHandler(),
        TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(ScreenName.INVOICE_CHARGE_A_CARD) {

        /**
         * Scoped to this invoice; togglePayment on it drives the enablement branch.
         */
        private val enablementWorkflow = DocumentCardPaymentsAgent(
            settingsDao = getDI().instance(),
            documentDao = getDI().instance<InvoiceDao>() as GenericDocumentDao<*, *>,
            globalSettingsEnablement = SettingsCardPaymentsAgent(
                stripeApi = getDI().instance(),
                settingsDao = getDI().instance(),
                featureDao = getDI().instance()
            ),
            documentId = invoiceId
        )

        private val invoiceDao = getDI().instance<InvoiceDao>()
        private val apiManager = getDI().instance<ApiManager>()
        private val settingsDao = getDI().instance<SettingsDao>()
        private val featureDao = getDI().instance<FeatureDao>()

        /**
         * Holds the connections of the shared replayed streams for the presenter's whole life,
         * unlike the per-bind subs, and is cleared only in onDestroy.
         */
        private val lifetimeSubs = CompositeDisposable()

        override fun onDestroy() {
            super.onDestroy()
            lifetimeSubs.clear()
        }

        /**
         * replay(1) with autoConnect(1) starts the load on the first subscriber and then hands the
         * latest invoice to tracking, the URL and the save step without querying again.
         */
        private val invoice = invoiceDao.get(invoiceId).async().takeResults().replay(1).autoConnect(1, addTo(lifetimeSubs))
        private val settings = settingsDao.getSettings().async().takeResults().replay(1)
            .autoConnect(1, addTo(lifetimeSubs))

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            if (isI2gCcpCac) {
                // Uses a new query instead of the shared invoice stream and skips enablement
                // entirely, with showEnablement always false.
                val url = invoiceDao.get(invoiceId).async().takeResults()
                    .map {
                        it.links.chargeCardUrl(showEnablement = false)
                    }
                subs += url.bind(viewModel.loadUrl)
            } else {
                LOGGER.d("KIC: $performPaymentEnablement")

                subs += provideDocumentTrackable(invoice, settings).subscribe()

                val showEnablement = performPaymentEnablement
                // In the enablement branch this stream is replayed, so this subscriber and the URL
                // stream below share one workflow run; the first subscriber starts it.
                val stripeEnablementState = getStripeEnablementState()
                // hideLoading runs first, so a Loading state clears any spinner and then shows its
                // own message.
                subs += stripeEnablementState.subscribe {
                    viewModel.hideLoading()
                    actionStripeEnablementState(it, viewModel)
                }

                // Only the first Complete loads a page; Error, Cancel and the other states never
                // produce a URL here.
                val url = stripeEnablementState
                    .filter { it is PaymentEnablementWorkflow.State.Complete }
                    .flatMap { invoice }
                    .take(1)
                    .map {
                        // The flag is captured at bind, before the subscription made first in
                        // bind can clear it in actionStripeEnablementState.
                        it.links.chargeCardUrl(showEnablement = showEnablement)
                    }
                subs += url.bind(viewModel.loadUrl)
            }

            // Subscribed only for the tracking side effect.
            subs += viewModel.backEvent.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)).subscribe()

            // Each page exit takes the most recent web state, which the BehaviorSubject guarantees
            // exists, and stores it as the page result; share() makes setResult run once per exit
            // even with three filters downstream.
            val exits = viewModel.pageExitEvents.withLatestFrom(viewModel.chargeResult, takeSecond())
                .doOnNext { result -> setResult(result) }
                .share()

            // A PROCESSING exit only records the result; it reaches neither branch feeding
            // continueExiting.
            subs += exits
                .filter { it == ChargeCardResult.State.PROCESSING }
                .subscribe()

            // Mark the invoice as not dirty, then reload it from the API
            val doneAndContinue = exits
                .filter { it == ChargeCardResult.State.SUCCESS }
                .doOnNext { viewModel.showLoading() }
                .switchMap {
                    // defer holds back the API call until markNotDirty completes; switchMap drops
                    // a pending reload if another SUCCESS exit arrives.
                    invoiceDao.markNotDirty(invoiceId).async()
                        .andThen(defer { apiManager.getInvoice(invoiceId) })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { viewModel.hideLoading() }

            // FAILED, NOT_STARTED and UNKNOWN exit at once, mapped to Unit so they merge with the
            // reload branch.
            val backs = exits.filter { // all other back states
                it == ChargeCardResult.State.FAILED || it == ChargeCardResult.State.NOT_STARTED || it == ChargeCardResult.State.UNKNOWN
            }
                .map { }

            val continues = merge(doneAndContinue, backs)

            // Each emission from either branch lets the pending page exit go ahead.
            subs += continues.bind(viewModel.continueExiting)
            subs += viewModel.connectResults()
        }

        /**
         * Error sends a navigation back; PaymentOnboardingFlow, Complete and VerifyEmail clear
         * performPaymentEnablement so a later bind reads global settings instead of running the
         * workflow again; Cancel leaves everything as is.
         */
        fun actionStripeEnablementState(result: PaymentEnablementWorkflow.State, model: ViewModel) {
            when (result) {
                is PaymentEnablementWorkflow.State.Error -> {
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
                is PaymentEnablementWorkflow.State.Loading -> {
                    model.showLoading(StringInfo(R.string.key_in_card_loading_message))
                }
                is PaymentEnablementWorkflow.State.PaymentOnboardingFlow -> {
                    performPaymentEnablement = false
                    // Runs the onboarding deep link the workflow supplied.
                    result.deepLink.executeAction()
                }
                is PaymentEnablementWorkflow.State.Complete -> {
                    performPaymentEnablement = false
                }
                is PaymentEnablementWorkflow.State.Cancel -> {
                } //do nothing
                is PaymentEnablementWorkflow.State.VerifyEmail -> {
                    performPaymentEnablement = false
                    // Opens an interstitial canvas for account verification, keyed by the source
                    // screen the workflow reported.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            CanvasInterstitial.Controller.create(
                                canvas = KnownCanvases.createStripeInfoVerifyAccountCanvas(result.sourceScreen)
                            )
                        )
                    )
                }
            }
        }

        /**
         * Get Stripe Enablement status
         * If [performPaymentEnablement] is set to true, then ChargeCard Enablement workflow is triggered [PaymentEnablementWorkflow]
         * In this case, Onboarding state is retrieved from [PaymentEnablementWorkflow.togglePayment] and Invoice is saved again.
         *
         * If [performPaymentEnablement] is set to false, onboarding status is retrieved from global settings and no more calls happen to API
         *
         */
        private fun getStripeEnablementState(): Observable<PaymentEnablementWorkflow.State> {
            // The flag is read only when this method is called, so its value at bind time chooses
            // the branch.
            return if (performPaymentEnablement) {
                LOGGER.d("Performing payment enablement")

                // Saves the invoice once if it has unsaved changes
                val saveChanges =
                    invoice.filter { it.isDirty() }
                        .take(1)
                        .switchMap { apiManager.saveDocument(DocumentType.INVOICE, invoiceId) }
                        .observeOn(AndroidSchedulers.mainThread())

                // switchMap restarts togglePayment if the feature emits again; the pair tells the
                // workflow whether verification is required and which screen it came from.
                featureDao.getFeatureWithPayload(Feature.Name.VERIFY_ACCOUNT)
                    .async()
                    .switchMap {
                        val sourceScreen = Pair(it.result.isVerificationRequired(), ScreenName.INVOICE_CHARGE_A_CARD)
                        enablementWorkflow.togglePayment(
                            PaymentEnablementWorkflow.Params(
                                isEnabled = true,
                                verifyEmailSource = sourceScreen
                            )
                        )
                    }
                    // Save invoice after payment enablement has been executed
                    .switchMap { state ->
                        if (state == PaymentEnablementWorkflow.State.Complete) {
                            // The save result is replaced by the Complete state, and a failed save
                            // becomes State.Error, which actionStripeEnablementState turns into a
                            // back navigation.
                            saveChanges.map { state }
                                .onErrorReturn { PaymentEnablementWorkflow.State.Error(it) }
                        } else {
                            just(state)
                        }
                    }
                    .replay(1)
                    .autoConnect(1, addTo(lifetimeSubs))
            } else {
                LOGGER.d("Payment enablement skipped, Checking global settings")

                // zipWith pairs settings and invoice emissions in order. Example: card payment
                // status ENABLED with cardPaymentsDisabled false gives Complete; ENABLED with
                // cardPaymentsDisabled true, or any other status, gives an Error, which navigates
                // back.
                settings.zipWith(invoice, BiFunction { cachedSettings, document ->
                    val status = cachedSettings.content.companySettings.payments.cardPayments.stripe.status ==
                        CompanySettings.Payments.StripeSettings.Status.ENABLED
                    val isCardPaymentsEnabled = status.and(!document.content.settings.cardPaymentsDisabled)
                    if (isCardPaymentsEnabled) PaymentEnablementWorkflow.State.Complete else PaymentEnablementWorkflow.State.Error(
                        IllegalStateException("Onboarding flow not completed")
                    )
                })
            }
        }
    }

    /**
     * Declared as a blocking page for features and network, with the required feature depending on
     * the mode.
     */
    class Controller : BaseDataBindingController<ViewModel, PageInvoiceChargeCardBinding>, BlockupPage,
        NetworkBlockupPage {

        override val layoutId = R.layout.page_invoice_charge_card
        override val toolbarTitle by bindString(R.string.toolbar_title_charge_a_card)
        override val presenter: Presenter
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle>

        private lateinit var chargeCardResult: ChargeCardResult

        companion object {
            /**
             * Packs the arguments into the Bundle the constructor reads back; isAdyen is stored
             * under the "isI2gCcpCac" key.
             */
            fun create(invoiceId: String, performEnablement: Boolean, isAdyen: Boolean = false): Controller {
                return Controller(Bundle().apply {
                    putString("invoiceId", invoiceId)
                    putBoolean("performEnablement", performEnablement)
                    putBoolean("isI2gCcpCac", isAdyen)
                })
            }
        }

        constructor(bundle: Bundle) : super(bundle) {
            // !! throws if the Bundle has no "invoiceId".
            val invoiceId = args.getString("invoiceId")!!
            val performEnablement = args.getBoolean("performEnablement")
            val isI2gCcpCac = args.getBoolean("isI2gCcpCac")
            presenter = Presenter(invoiceId, performEnablement, isI2gCcpCac)

            // The isI2gCcpCac mode requires write access to ADYEN_CAC; the other mode requires
            // CHARGE_CARD_IN_APP.
            associatedFeatures = if (args.getBoolean("isI2gCcpCac")) {
                mapOf(Feature.Name.ADYEN_CAC to Feature.Toggle.WRITE)
            } else {
                mapOf(Feature.Name.CHARGE_CARD_IN_APP to Feature.Toggle.WRITE)
            }
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // A new result holder for each created view; viewModel() reads this lateinit field,
            // which throws if read before this assignment.
            chargeCardResult = ChargeCardResult()

            dataBinding.webView.settings.javaScriptEnabled = true
            // Exposes the @JavascriptInterface methods of chargeCardResult to page scripts under
            // the global name "Android".
            dataBinding.webView.addJavascriptInterface(chargeCardResult, "Android")

            // Passes the load percentage, 0 to 100, into the binding for the progress indicator.
            dataBinding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    dataBinding.progress = newProgress
                }
            }
        }

        /**
         * Each call builds a new view model bound to the current binding and result holder.
         */
        override fun viewModel(): ViewModel = object : ViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel(),
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            PageResultViewModel<Any> by SimplePageResultViewModel<Any>() {

            // Runs on the UI thread; the WebView is registered with InstrumentInjector again on
            // every load.
            override val loadUrl = RxUi.ui<String> {
                dataBinding.webView.run {
                    InstrumentInjector.trackWebView(this)
                    loadUrl(it)
                }
            }

            override val chargeResult: Observable<ChargeCardResult.State> = chargeCardResult.asObservable()
            // Emits once for each pop-exit change this controller goes through.
            override val backEvent = changesStart().filter { it == ControllerChangeType.POP_EXIT }.map { Unit }

        }
    }

    /**
     * Bridges JavaScript messages into Rx; seeding the subject with NOT_STARTED means an exit
     * before any message takes the back path.
     */
    class ChargeCardResult {
        private val subject: BehaviorSubject<State> = BehaviorSubject.create()

        init {
            subject.onNext(State.NOT_STARTED)
        }

        /**
         * Called from the web page's JavaScript.
         *
         * Maps the message sent from the web page to the state used to exit the charge card page
         * */
        @JavascriptInterface
        fun postPaymentsPortalMessage(result: String) = when (result) {
            // Matches the raw message against the enum's strings: "payment-success" gives SUCCESS,
            // and any unrecognised text gives UNKNOWN. The WebView calls this on its JavaScript
            // bridge thread, not the main thread.
            State.PROCESSING.value -> State.PROCESSING
            State.SUCCESS.value -> State.SUCCESS
            State.FAILED.value -> State.FAILED
            State.NOT_STARTED.value -> State.NOT_STARTED
            else -> State.UNKNOWN
        }.run(subject::onNext)

        /**
         * hide() keeps callers from casting back to the subject and pushing states themselves.
         */
        fun asObservable(): Observable<State> = subject.hide()

        /**
         * Each value is the exact string the web page sends for that state.
         */
        enum class State(val value: String) {
            UNKNOWN("unknown"),
            NOT_STARTED("payment-not-started"),
            PROCESSING("payment-processing"),
            SUCCESS("payment-success"),
            FAILED("payment-failed")
        }
    }
}
