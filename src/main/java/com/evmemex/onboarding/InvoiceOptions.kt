/*
 * Builds the onboarding screen of invoice options, with toggles for card and PayPal payments
 * followed by four document display toggles, and applies the payment choices when the next step is
 * requested. Controller and Presenter share one PublishSubject of ProcessingType.
 * processNextButton pushes INPUT, the presenter's bindSettings handles it and pushes OUTPUT once
 * the payment binds finish, and the controller exposes OUTPUT as a Unit stream. Document toggles
 * write to settingsDao at once, while payment toggles are held in local variables until INPUT
 * arrives. Feature flags, stored settings and an initialisation preference decide which rows
 * appear and how they start.
 */
package com.evmemex.onboarding

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.availableCards
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.mapToIndexedByName
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.invoice2goplus.R
import com.evmemex.isValidEmail
import com.evmemex.network.ApiManager
import com.evmemex.page.disableToolbarBack
import com.evmemex.payments.PaymentOptionsPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.bind
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.CreditCardToggle
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.ImageToggle
import com.evmemex.settings.types.PaymentsStaticTextOnCard
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

object InvoiceOptions {

    /**
     * INPUT asks the presenter to apply the pending payment choices, and OUTPUT reports that this
     * has finished; both travel on the same subject.
     */
    enum class ProcessingType {
        INPUT,
        OUTPUT
    }

    class Controller(bundle: Bundle? = null) : SettingsController(true, bundle),
        OnboardingTemplateEditor.Member,
        OnboardingExistingTemplateEditor.Member {
        companion object {
            /**
             * Stores the flag under the key that hasNavigationButton reads, so passing false hides
             * the toolbar back action and makes allowBack return false.
             */
            fun create(hasBackButton: Boolean): Controller {
                val args = Bundle().apply {
                    putBoolean("args_has_navigation_button", hasBackButton)
                }
                return Controller(args)
            }
        }

        /**
         * Reads toolbarShown, which starts false and is not assigned anywhere in this class, so
         * the toolbar is reported as hidden.
         */
        override val showToolbar: Boolean get() = toolbarShown

        private var toolbarShown = false

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            if (!hasNavigationButton) {
                disableToolbarBack()
            }
        }

        /**
         * Defaults to true when the key is absent, so a Controller built without create keeps its
         * back navigation.
         */
        private val hasNavigationButton = args.getBoolean("args_has_navigation_button", true)

        /**
         * Shared with the presenter, which listens for INPUT and answers with OUTPUT on this same
         * subject.
         */
        private val processingSubject = PublishSubject.create<ProcessingType>()

        /**
         * share keeps one upstream subscription for all callers. Because a PublishSubject does not
         * replay, a caller only gets OUTPUT values that are emitted after it subscribes.
         */
        private val processingObservable =
            processingSubject.filter { it == ProcessingType.OUTPUT }
                .map { Unit }
                .share()

        override val presenter = Presenter(processingSubject)

        /**
         * INPUT is pushed before the stream is returned and subscribed. The OUTPUT answer comes
         * later from the presenter's chain, which first switches to the main thread and waits for
         * the payment binds.
         */
        fun processNextButton(): Observable<Unit> = processingObservable.also {
            processingSubject.onNext(ProcessingType.INPUT)
        }

        /**
         * Mirrors hasNavigationButton, so back is allowed exactly when the toolbar back action was
         * kept.
         */
        fun allowBack() = hasNavigationButton
    }

    class Presenter(private val processingSubject: PublishSubject<ProcessingType>) : SettingsPresenter(), TrackingPresenter<Settings> {

        /**
         * Every tracking member below forwards to this delegate, which is tied to the onboarding
         * invoice options screen.
         */
        private val delegate = SimpleTrackingPresenter<Trackable>(ScreenName.ONBOARDING_INVOICE_OPTIONS)

        private val featureDao: FeatureDao by LazyInjector.instance()
        private val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        /**
         * Performs the PayPal and card binds when INPUT arrives, using the same settingsDao that
         * the rows here read from.
         */
        private val paymentOptions = PaymentOptionsPresenter(settingsDao, apiManager).apply {
            setCardPaymentRequestCodes(101, 102)
        }

        override fun trackScreen() = delegate.trackScreen()
        override fun provideTrackable(element: Settings) = delegate.provideTrackable(element)
        override val screenName get() = delegate.screenName
        override fun trackAction(trackingAction: TrackingElementAction, extraTrackingObject: Single<Trackable>?, extraDataMapping: (MutableMap<String, Any>) -> Unit) =
            with(delegate) {
                trackAction(trackingAction, extraTrackingObject, extraDataMapping)
            }

        override fun track(trackingAction: Single<TrackingElementAction>, extraTrackingObject: Single<Trackable>?, extraDataMapping: (MutableMap<String, Any>) -> Unit) =
            with(delegate) {
                track(trackingAction, extraTrackingObject, extraDataMapping)
            }

        override fun <T> Observable<T>.onNextTrack(trackingAction: TrackingElementAction, extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?, extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?) =
            with(delegate) {
                onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
            }

        override fun <T> Observable<T>.onNextTrack(extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?, extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?, trackingActionGenerator: (T) -> TrackingElementAction) =
            with(delegate) {
                onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
            }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(currentConnection: Single<Boolean>, trackingAction: (T) -> TrackingElementAction, extraTrackingObject: Single<Trackable>?, extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?) =
            with(delegate) {
                onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
            }

        /**
         * Holds the write access of each fetched feature. paymentsDefaultOn is true when its
         * feature record is missing, so payments start switched on unless that feature denies
         * write access.
         */
        private data class FeatureFlags(
            val cardPaymentsAllowed: Boolean,
            val paypalEcAllowed: Boolean,
            private val fptAllowed: Boolean,
            val paymentsDefaultOn: Boolean
        )

        /**
         * Everything started here is added to subs. The local toggle variables live as long as the
         * closures that capture them, so rebuilt rows and the INPUT chain see the same pending
         * values.
         */
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            /**
             * Emitting here rebuilds the list from the current settings; the INPUT chain does this
             * after a failed payment bind.
             */
            val updateTrigger = PublishSubject.create<Unit>()
            /**
             * share lets the render chain and the seeding chain use a single settings query.
             */
            val settingsObs = settingsDao.getSettings().async().takeResults().share()

            /**
             * take(1) followed by cache runs the feature query once and replays the same flags to
             * each subscriber.
             */
            val featureFlagsObs = featureDao.allByFeatureNames(
                    listOf(Feature.Name.CARD_PAYMENTS, Feature.Name.PAYPAL_EC, Feature.Name.FEE_PASS_THROUGH, Feature.Name.PAYMENTS_AS_DEFAULT_ONBOARDING)
                )
                .async()
                .takeResults()
                .take(1)
                .map {
                    val features = it.mapToIndexedByName()
                    val paymentsDefaultOnFeature = features[Feature.Name.PAYMENTS_AS_DEFAULT_ONBOARDING]
                    FeatureFlags(
                        cardPaymentsAllowed = features[Feature.Name.CARD_PAYMENTS].hasWriteAccess,
                        paypalEcAllowed = features[Feature.Name.PAYPAL_EC].hasWriteAccess,
                        fptAllowed = features[Feature.Name.FEE_PASS_THROUGH].hasWriteAccess,
                        paymentsDefaultOn = paymentsDefaultOnFeature?.hasWriteAccess ?: true
                    )
                }
                .cache()

            // Card payment and PayPal toggle states. They are switched on by default only
            // until the onboarding toggle initialisation has been marked as done, and are
            // applied when `processingSubject` emits INPUT.
            var cardPaymentToggle: Boolean? = null
            /**
             * Holds PayPal's pending on state and email. A null value means the stored settings
             * decide what the row shows.
             */
            var paypalToggle: Pair<Boolean, String?>? = null

            /**
             * Runs once: the first settings, the flags and the initialisation preference are
             * combined into a Triple. doOnNext seeds the pending toggles before combineLatest sees
             * the value, so the first render already shows them. Example: card payments are
             * allowed, payments default on, the partner allows payments and the preference is
             * false, so cardPaymentToggle becomes true. With the preference true, both toggles
             * stay null.
             */
            val cardPaymentsOnboardingToggleDefaultOn = settingsObs
                .take(1)
                .switchMap { settings ->
                    featureFlagsObs.map { featureFlags -> settings to featureFlags }
                }.switchMap { (settings, featureFlags) ->
                    preferenceDao.get(I2GPreference.ONBOARDING_INVOICE_TOGGLE_INTIALISATION_DONE)
                        .async()
                        .takeResults()
                        .take(1)
                        .map { onboardingInvoiceToggleInitialisationDone ->
                            Triple(settings, featureFlags, onboardingInvoiceToggleInitialisationDone)
                        }
                }.doOnNext { (settings, featureFlags, onboardingInvoiceToggleInitialisationDone) ->
                    if (featureFlags.cardPaymentsAllowed && featureFlags.paymentsDefaultOn &&
                        settings.content.companySettings.payments.allowedByPartner && !onboardingInvoiceToggleInitialisationDone) {
                        cardPaymentToggle = true
                    }
                    // Init PayPal toggle only if the feature is allowed.
                    if (featureFlags.paypalEcAllowed && featureFlags.paymentsDefaultOn && !onboardingInvoiceToggleInitialisationDone) {
                        // When no PayPal email is stored, the seeded email falls back to the
                        // account user name.
                        val payPalEcEmail = settings.content.companySettings.payments.paypalEcEmail ?: Session.currentAccount.userName
                        paypalToggle = true to payPalEcEmail
                    }
                }

            /**
             * Rebuilds the whole list whenever settings emit, updateTrigger fires or the flags
             * arrive. startWith lets the first render happen without a trigger, and only the flags
             * are kept from the Triple.
             */
            val settingsChange = Observables.combineLatest(
                settingsObs, updateTrigger.startWith(Unit), cardPaymentsOnboardingToggleDefaultOn.map { it.second }
            ) { settings, _, featureFlags ->
                settings to featureFlags
            }
                .doOnNext { (settings, _) ->
                    provideTrackable(settings)
                }
                .map { (settings, featureFlags) ->
                    mutableListOf<Setting>().apply {
                        // The heading appears when at least one payment method is allowed.
                        if (featureFlags.cardPaymentsAllowed || featureFlags.paypalEcAllowed) {
                            add(Heading(R.string.onboarding_invoice_options_payment_options))
                        }
                        if (featureFlags.cardPaymentsAllowed) {
                            // A pending value takes precedence over the stored
                            // cardPaymentsEnabled, so rebuilds keep the user's choice. A tap only
                            // updates cardPaymentToggle; the choice reaches settings only through
                            // the INPUT chain.
                            add(CreditCardToggle(
                                title = StringInfo(R.string.settings_payment_options_debit_and_credit_cards),
                                checked = cardPaymentToggle ?: settings.content.companySettings.payments.cardPaymentsEnabled,
                                acceptedCards = settings.content.companySettings.payments.availableCards,
                                isDisabled = !settings.content.companySettings.payments.allowedByPartner,
                                updateFunc = { newState ->
                                    trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ENABLE_CARD_PAYMENTS, newState))
                                    cardPaymentToggle = newState
                                }
                            ))

                            // An absent fee description is shown as empty text.
                            add(PaymentsStaticTextOnCard(
                                title = settings.content.companySettings.payments.cardPaymentFeesDescription.orEmpty()
                            ))
                        }
                        if (featureFlags.paypalEcAllowed) {
                            // With no stored email the account user name is shown, and the toggle
                            // is restricted when that value is not a valid email.
                            val paypalEmail = settings.content.companySettings.payments.paypalEcEmail ?: Session.currentAccount.userName
                            val paypalEnabled = paypalToggle?.first ?: settings.content.companySettings.payments.paypalEcEnabled

                            add(ImageToggle(
                                imageRes = R.drawable.paypal_logo,
                                checked = paypalEnabled,
                                restricted = !paypalEmail.isValidEmail(),
                                updateFunc = { newState ->
                                    // Sends the new state with the latest pending email, or the email shown at creation
                                    trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ENABLE_PAYPAL_EC, newState))
                                    paypalToggle = newState to (paypalToggle?.second ?: paypalEmail)
                                }
                            ))

                            add(PaymentsStaticTextOnCard(title = StringInfo(R.string.settings_paypal_description)))

                            // Editing the email records it as pending. A cleared field forces
                            // PayPal off, and any other value keeps the pending on state, or else
                            // the stored one. Example: with pending (true, old) and the field
                            // cleared, paypalToggle becomes false with the cleared value.
                            add(TextSetting(
                                title = StringInfo(R.string.settings_paypal_email),
                                value = paypalEmail,
                                validator = EditTextValidator.PAYPAL_EMAIL,
                                updateFunc = { value ->
                                    val enabled = if (value.isNotEmpty()) {
                                        paypalToggle?.first ?: settings.content.companySettings.payments.paypalEcEnabled
                                    } else {
                                        false
                                    }
                                    paypalToggle = enabled to value
                                }
                            ))
                        }

                        add(Heading(R.string.onboarding_invoice_options_section))

                        // Each of the four document toggles saves straight to settingsDao on every
                        // tap, unlike the payment toggles.
                        add(Toggle(
                            title = StringInfo(R.string.settings_document_qty_rate_title),
                            checked = settings.content.documentPresetSettings.showQuantityAndRate,
                            summary = StringInfo(R.string.settings_document_qty_rate_description),
                            summaryLines = 2,
                            updateFunc = { value ->
                                trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ONBOARDING_QUANTITY_AND_RATE, value))
                                settingsDao.mutate {
                                    content.documentPresetSettings.showQuantityAndRate = value
                                }.asyncSubscribe()
                            }
                        ))

                        add(Toggle(
                            title = StringInfo(R.string.invoice_header_shipping_details),
                            checked = settings.content.documentPresetSettings.showShipping,
                            summary = StringInfo(R.string.invoice_header_shipping_details_summary),
                            updateFunc = { value ->
                                trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ONBOARDING_SHIPPING_DETAILS, value))
                                settingsDao.mutate {
                                    content.documentPresetSettings.showShipping = value
                                }.asyncSubscribe()
                            }
                        ))

                        add(Toggle(
                            title = StringInfo(R.string.invoice_footer_tax_breakdown),
                            checked = settings.content.documentPresetSettings.showTaxBreakdown,
                            summary = StringInfo(R.string.invoice_footer_tax_breakdown_summary),
                            summaryLines = 2,
                            updateFunc = { value ->
                                trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ONBOARDING_TAX_BREAKDOWN, value))
                                settingsDao.mutate {
                                    content.documentPresetSettings.showTaxBreakdown = value
                                }.asyncSubscribe()
                            }
                        ))

                        add(Toggle(
                            title = StringInfo(R.string.invoice_footer_signature),
                            checked = settings.content.documentPresetSettings.showStaticSignaturesField,
                            summary = StringInfo(R.string.invoice_footer_signature_summary),
                            summaryLines = 2,
                            updateFunc = { value ->
                                trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.ONBOARDING_SIGNATURES, value))
                                settingsDao.mutate {
                                    content.documentPresetSettings.showStaticSignaturesField = value
                                }.asyncSubscribe()
                            }
                        ))
                    }
                }

            /**
             * Pushes each rebuilt list to the view model for as long as subs holds the
             * subscription.
             */
            subs += settingsChange bind viewModel.render

            /**
             * Handles INPUT on the main thread. It marks initialisation as done, binds PayPal if a
             * choice is pending, then binds cards if one is pending, and answers with OUTPUT for
             * each value that gets through.
             */
            subs += processingSubject
                .filter { it == ProcessingType.INPUT }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Fire-and-forget. Once the preference is stored, a later bind of this screen
                    // leaves both pending toggles null and shows the stored settings.
                    preferenceDao.put(I2GPreference.ONBOARDING_INVOICE_TOGGLE_INTIALISATION_DONE, true)
                        .asyncSubscribe()
                }
                .switchMap {
                    // With nothing pending, a single Unit passes straight on, so the card step
                    // still runs.
                    paypalToggle?.let { (isPaypalOn, paypalEmail) ->
                        paymentOptions.bindPaypalOnboardingToggle(
                            Observable.just(isPaypalOn),
                            Observable.just(paypalEmail),
                            viewModel
                        )
                    } ?: Observable.just(Unit)
                }.switchMap {
                    // Each value from the PayPal step starts the card bind, and switchMap replaces
                    // any earlier card bind.
                    cardPaymentToggle?.let { isCardPaymentOn ->
                        paymentOptions.bindCardPaymentsOnboardingToggle(Observable.just(isCardPaymentOn), viewModel)
                    } ?: Observable.just(Unit)
                }.doOnError {
                    // Shows the error and redraws the list, which still uses the pending values
                    // held in the local variables. retry then resubscribes to processingSubject.
                    // Since that subject does not replay, the chain waits for the next INPUT and
                    // this attempt produces no OUTPUT.
                    viewModel.errorUi.accept(it)
                    updateTrigger.onNext(Unit)
                }
                .retry()
                .subscribe { processingSubject.onNext(ProcessingType.OUTPUT) }
        }
    }
}
