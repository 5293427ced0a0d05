/*
 * Builds one payment settings screen, chosen by a DisplayFor value, out of the company settings
 * and payment feature streams. The Controller reads that value from its arguments Bundle and hands
 * it to the Presenter. The Presenter shares one settings stream between two pipelines. One shows
 * an onboarding banner that navigates to a canvas. The other combines settings, features and
 * reload signals into the list of setting rows it renders. Toggle callbacks forward changes to
 * PaymentOptionsPresenter and push into reload or updatePaymentSettings to trigger another render.
 * Tracking calls are all delegated to one SimpleTrackingPresenter built for the screen's
 * ScreenName.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.CompanySettings.Payments.AchDebit.Status.ENABLED
import com.evmemex.datastore.model.CompanySettings.Payments.AchDebit.Status.INELIGIBLE
import com.evmemex.datastore.model.CompanySettings.Payments.AchDebit.Status.UNDERWRITING_REQUIRED
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Feature.Name.CARD_PAYMENTS
import com.evmemex.datastore.model.Feature.Name.PAYPAL_EC
import com.evmemex.datastore.model.Feature.Name.STRIPE_ACH_DEBIT
import com.evmemex.datastore.model.Feature.Toggle.WRITE
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet.PAYMENT_SETTINGS
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.datastore.model.allowKycFlow
import com.evmemex.datastore.model.availableCards
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.cardPaymentsEnabledAndKycComplete
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.name
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.generated.changeCardPayments
import com.evmemex.deeplink.generated.changePaypalEc
import com.evmemex.deeplink.generated.feeTiering
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.isValidEmail
import com.evmemex.network.ApiManager
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.PaymentOptionsPresenter
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.settings.PaymentSettings.DisplayFor.BANK_TRANSFER_SETTING
import com.evmemex.settings.PaymentSettings.DisplayFor.CARDS_PAYMENT_SETTING
import com.evmemex.settings.PaymentSettings.DisplayFor.PAYPAL_SETTING
import com.evmemex.settings.PaymentSettings.DisplayFor.STATEMENT_PAYMENT_SETTING
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.CreditCardToggle
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.ImageToggle
import com.evmemex.settings.types.PaymentsStaticTextOnCard
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier.Button.ACCEPT_BANK_TRANSFER_FAQ
import com.evmemex.tracking.InputIdentifier.Button.DISMISS
import com.evmemex.tracking.InputIdentifier.Button.FEE_TIERING_HELP
import com.evmemex.tracking.InputIdentifier.Button.LINK_BANK_ACCOUNT
import com.evmemex.tracking.InputIdentifier.Button.LINK_PAYPAL
import com.evmemex.tracking.InputIdentifier.Button.OPEN_HELP_CENTER
import com.evmemex.tracking.InputIdentifier.Button.OPEN_STRIPE_TRANSFERS
import com.evmemex.tracking.InputIdentifier.Toggle.ACCEPT_BANK_TRANSFER
import com.evmemex.tracking.InputIdentifier.Toggle.ENABLE_CARD_PAYMENTS
import com.evmemex.tracking.InputIdentifier.Toggle.ENABLE_PAYPAL_EC
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction.ButtonTapped
import com.evmemex.tracking.TrackingAction.ToggleTapped
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

object PaymentSettings {

    /**
     * Each constant selects the toolbar title, the tracking screen name and the feature toggles
     * the screen depends on. STATEMENT_PAYMENT_SETTING needs write access to both card and
     * PAYPAL_EC features because it renders rows from both groups.
     */
    enum class DisplayFor(
        val titleRes: Int,
        val screenName: ScreenName,
        val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle>
    ) {
        CARDS_PAYMENT_SETTING(
            R.string.toolbar_title_accept_card_payments,
            ScreenName.SETTINGS_PAYMENT_CARD_PAYMENTS,
            mapOf(CARD_PAYMENTS to WRITE)
        ),
        PAYPAL_SETTING(
            R.string.toolbar_title_settings_paypal,
            ScreenName.SETTINGS_PAYMENT_PAYPAL_EC,
            mapOf(PAYPAL_EC to WRITE)
        ),
        STATEMENT_PAYMENT_SETTING(
            R.string.toolbar_title_statement_payment,
            ScreenName.CLIENT_STATEMENT_PAYMENTS_SETTINGS,
            mapOf(CARD_PAYMENTS to WRITE, PAYPAL_EC to WRITE)
        ),
        BANK_TRANSFER_SETTING(
            R.string.settings_ach_debit_toolbar_title,
            ScreenName.ACCEPT_BANK_TRANSFER,
            mapOf(STRIPE_ACH_DEBIT to WRITE)
        )
    }

    /**
     * Settings screen host whose DisplayFor travels in the arguments Bundle, so the choice is kept
     * with the controller's args.
     */
    class Controller(args: Bundle) : SettingsController(
        showBackButton = true,
        args = args
    ), NetworkBlockupPage, BlockupPage {
        companion object {
            /**
             * Preferred way to build the controller, because it writes displayFor under the same
             * key the constructor reads back.
             */
            fun create(displayFor: DisplayFor) = Controller(
                Bundle().apply {
                    putSerializable(displayForKey, displayFor)
                }
            )
        }

        /**
         * The cast throws if the Bundle lacks the key or holds another type, so controllers must
         * be built through create.
         */
        private val displayFor = args.getSerializable(displayForKey) as DisplayFor

        /**
         * Exposes the enum's feature requirements so the base controller can check them for this
         * screen variant.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = displayFor.associatedFeatures

        /**
         * A new Presenter is built per controller from the same DisplayFor, so the rendered rows
         * always match the toolbar title.
         */
        override val presenter = Presenter(displayFor)

        override val toolbarTitle by bindString(displayFor.titleRes)
    }

    /**
     * Renders and reacts to the payment rows for one DisplayFor and implements TrackingPresenter
     * by forwarding every call to trackingPresenter.
     */
    class Presenter(
        internal val displayFor: DisplayFor
    ) : SettingsPresenter(), TrackingPresenter<TrackingObject.Settings> {
        /**
         * Every tracked event from this presenter is reported under the DisplayFor's screen name,
         * e.g. SETTINGS_PAYMENT_PAYPAL_EC for PAYPAL_SETTING.
         */
        private val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Settings>(
            screenName = displayFor.screenName
        )
        private val featureDao: FeatureDao by LazyInjector.instance()
        internal val canvasDao: CanvasDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        /**
         * Kotlin initializes properties in declaration order, so apiManager's lazy delegate
         * already exists and is resolved here while the presenter is constructed.
         */
        internal val paymentOptionsPresenter: PaymentOptionsPresenter =
            PaymentOptionsPresenter(settingsDao, apiManager)
        /**
         * Carries bank transfer toggle values. It feeds both the render trigger below and
         * bindBankTransferSettingsToggle, so one tap both re-renders and sends the update.
         */
        private val updatePaymentSettings = PublishSubject.create<Boolean>()
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Emitted after a card or PayPal update reports an error, forcing the combined stream
            // to re-render the rows from the latest settings.
            val reload = PublishSubject.create<Unit>()
            // share() lets the banner pipeline and the row pipeline reuse one settings
            // subscription. Each emitted settings value also re-registers the trackable.
            val settingStream = settingsDao.getSettings()
                .async()
                .takeResults()
                .doOnNext {
                    provideTrackable(TrackingObject.Settings())
                }
                .share()

            // switchMap drops the previous banner subscription on each new settings value, so only
            // the banner matching the current settings can emit a canvas.
            subs += settingStream.switchMap { settings ->
                    when {
                        // Conditions are checked in order and the first match wins. Card screens
                        // whose payments allow the KYC flow get the link bank account banner, and
                        // a tap maps to that canvas carrying the company's underwriting URL.
                        displayFor == CARDS_PAYMENT_SETTING &&
                                settings.content.companySettings.payments.allowKycFlow ->
                            viewModel.showBanner(StringInfo(R.string.settings_payment_options_link_notification)).map {
                                KnownCanvases.LINK_BANK_ACCOUNT.copy(
                                    canvasConfig = KnownCanvases.LINK_BANK_ACCOUNT.canvasConfig.copy(underwritingUrl = settings.content.companySettings.payments.underwritingUrl!!)
                                )
                            }

                        // On the bank transfer screen the banner only appears while ACH debit
                        // status is UNDERWRITING_REQUIRED, and a tap builds the setup canvas from
                        // the current ACH settings.
                        displayFor == BANK_TRANSFER_SETTING &&
                                settings.content.companySettings.payments.achDebit.status == UNDERWRITING_REQUIRED ->
                            viewModel.showBanner(StringInfo(R.string.settings_ach_debit_underwrite_banner))
                                .map {
                                    KnownCanvases.createSetupBankTransferCanvas(
                                        settings.content.companySettings.payments.achDebit,
                                        settings.content.companySettings.payments.underwritingUrl!!
                                    )
                                }

                        else -> {
                            // Every other case hides the banner and emits nothing, so no
                            // navigation can happen. For PAYPAL_SETTING this runs on each settings
                            // value, while the PayPal banner is handled in the combined stream
                            // below.
                            viewModel.hideBanner()
                            Observable.empty<KnownCanvas>()
                        }
                    }
                }.onNextTrack(
                trackingActionGenerator = {
                    ButtonTapped(LINK_BANK_ACCOUNT)
                }
            ).subscribe {
                // Each banner tap is tracked as LINK_BANK_ACCOUNT before the interstitial for the
                // chosen canvas is pushed.
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        CanvasInterstitial.Controller.create(it)
                    )
                )
            }



            val featureStream = featureDao.getFeatureSetStream(PAYMENT_SETTINGS)
            // Holds the current PayPal banner tap subscription. Setting a new one disposes the
            // previous one, and adding it to subs disposes it with the screen.
            val paypalBanner = SerialDisposable()
            subs += paypalBanner
            // Emits once settings and features have both arrived, thanks to the startWith on the
            // third source. After that it emits on any settings, feature, reload or bank transfer
            // toggle event.
            subs += Observables.combineLatest(
                settingStream,
                featureStream,
                reload.startWith(Unit).mergeWith(updatePaymentSettings.map { Unit })
            )
                .doOnNext {
                    val settings = it.first
                    if (displayFor == PAYPAL_SETTING) {
                        if (settings.content.companySettings.payments.paypalEcEnabled &&
                            !settings.content.companySettings.payments.paypalOnboardingUrl.isNullOrBlank()

                        ) {
                            // The captured settings are from the emission that showed the banner,
                            // so a tap opens the onboarding URL seen at that time.
                            paypalBanner.set(viewModel.showBanner(StringInfo(R.string.settings_paypal_onboarding)).subscribe {
                                trackAction(ButtonTapped(LINK_PAYPAL))
                                DeepLink(settings.content.companySettings.payments.paypalOnboardingUrl!!).executeAction()
                            })
                        } else {
                            viewModel.hideBanner()
                        }
                    }
                }
                .map {
                    val settings = it.first
                    val features = it.second
                    val paymentSettings = settings.content.companySettings.payments
                    // Falls back to the signed-in account's user name when no PayPal email is
                    // stored. This value seeds both the email row and the restricted check.
                    val paypalEcEmail = settings.content.companySettings.payments.paypalEcEmail
                        ?: Session.currentAccount.userName
                    // Each takeIf tests the presenter itself and yields null when the screen
                    // variant does not match, and listOfNotNull drops those entries. Row counts
                    // follow from it: BANK_TRANSFER_SETTING gives 2 rows, PAYPAL_SETTING 4,
                    // STATEMENT_PAYMENT_SETTING 6. CARDS_PAYMENT_SETTING gives up to 9 rows, when
                    // card payments are enabled with KYC complete and fee tiering is writable.
                    listOfNotNull<Setting>(
                        takeIf { displayFor == CARDS_PAYMENT_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run {
                            // The card toggle is shown greyed out when the partner does not allow
                            // card payments. It reflects cardPaymentsEnabled from the latest
                            // settings.
                            CreditCardToggle(
                                title = StringInfo(R.string.settings_payment_options_debit_and_credit_cards),
                                checked = paymentSettings.cardPaymentsEnabled,
                                acceptedCards = paymentSettings.availableCards,
                                isDisabled = !paymentSettings.allowedByPartner
                            ) { enabled ->
                                val feature = features.changeCardPayments
                                // Turning cards on is always forwarded. Turning them off is
                                // forwarded only with write access to the change feature. For
                                // example enabled=false without write access skips the update.
                                if (enabled || feature.hasWriteAccess) {
                                    // On error the message is shown and reload re-renders the
                                    // rows, so the toggle returns to the state stored in settings.
                                    subs += paymentOptionsPresenter
                                        .bindCardPaymentsSettingsToggle(
                                            Observable.just(enabled).onNextTrack(
                                                trackingAction = ToggleTapped(ENABLE_CARD_PAYMENTS, enabled)
                                            ),
                                            viewModel
                                        ) {
                                            viewModel.errorUi.accept(it)
                                            reload.onNext(Unit)
                                        }
                                        .subscribe({}, {})
                                } else {
                                    // Without write access the feature's own deep link is fetched
                                    // from canvasDao and opened instead of changing the setting.
                                    feature?.name?.let { name ->
                                        canvasDao.getDeepLinkFor(name)
                                            .subscribe { deepLink ->
                                                deepLink.executeAction()
                                            }
                                    }
                                }

                            }
                        },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run {
                            // Fee description text comes from company settings, and an absent
                            // description becomes an empty string rather than dropping the row.
                            PaymentsStaticTextOnCard(
                                settings.content.companySettings.payments.cardPaymentFeesDescription.orEmpty()
                            )
                        },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run { Divider() },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }?.takeIf { paymentSettings.cardPaymentsEnabledAndKycComplete }?.run { Divider() },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }?.takeIf { paymentSettings.cardPaymentsEnabledAndKycComplete }?.run {
                            ActionSetting(
                                StringInfo(R.string.settings_payment_options_payment_schedule),
                                StringInfo(R.string.settings_payment_options_see_stripe_dashboard),
                                null,
                                false,
                                0,
                                true
                            ) {
                                // Tracked as OPEN_STRIPE_TRANSFERS before the external dashboard
                                // page is opened.
                                trackAction(ButtonTapped(OPEN_STRIPE_TRANSFERS))
                                DeepLink("https://dashboard.stripe.com/transfers/overview").executeAction()
                            }
                        },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }?.run { Divider() },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }?.run {
                            ActionSetting(
                                StringInfo(R.string.settings_payment_options_learn_more),
                                StringInfo(R.string.settings_payment_options_faq),
                                null,
                                false,
                                0,
                                true
                            ) {
                                // Tracks OPEN_HELP_CENTER, then opens the card payments help
                                // article.
                                trackAction(ButtonTapped(OPEN_HELP_CENTER))
                                DeepLink("https://help.example/hc/articles/217786928").executeAction()
                            }
                        },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }
                            ?.takeIf { features.feeTiering.hasWriteAccess }
                            ?.run { Divider() },
                        takeIf { displayFor == CARDS_PAYMENT_SETTING }
                            ?.takeIf { features.feeTiering.hasWriteAccess }
                            ?.run {
                                ActionSetting(
                                    StringInfo(R.string.settings_payment_options_lower_fees),
                                    StringInfo(R.string.settings_payment_options_learn_how),
                                    null,
                                    false,
                                    0,
                                    true
                                ) {
                                    // Tracks FEE_TIERING_HELP, then opens the fee help article.
                                    trackAction(ButtonTapped(FEE_TIERING_HELP))
                                    DeepLink("https://help.example/hc/articles/115000272931")
                                        .executeAction()
                                }
                            },
                        takeIf { displayFor == PAYPAL_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run {
                            // The PayPal toggle is marked restricted whenever the stored or
                            // fallback email is not a valid address.
                            ImageToggle(
                                imageRes = R.drawable.paypal_logo,
                                checked = paymentSettings.paypalEcEnabled,
                                restricted = !paypalEcEmail.isValidEmail()
                            ) { enabled ->
                                val feature = features.changePaypalEc
                                // Same rule as the card toggle: enabling is always sent, disabling
                                // needs write access. The current email is sent with the enabled
                                // flag.
                                if (enabled || feature.hasWriteAccess) {
                                    subs += paymentOptionsPresenter
                                        .bindPaypalSettingsToggle(
                                            Observable.just(enabled).onNextTrack(
                                                trackingAction = ToggleTapped(ENABLE_PAYPAL_EC, enabled)
                                            ),
                                            Observable.just(paypalEcEmail),
                                            viewModel
                                        ) {
                                            viewModel.errorUi.accept(it)
                                            reload.onNext(Unit)
                                        }
                                } else {
                                    // Without write access the feature's deep link is opened in
                                    // place of the update.
                                    feature?.name?.let { name ->
                                        canvasDao.getDeepLinkFor(name).subscribe { deepLink ->
                                            deepLink.executeAction()
                                        }
                                    }
                                }
                            }
                        },
                        takeIf { displayFor == PAYPAL_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run {
                            // Editing the email is checked with the PAYPAL_EMAIL validator, and
                            // the callback receives the entered text.
                            TextSetting(
                                StringInfo(R.string.settings_paypal_email),
                                paypalEcEmail,
                                validator = EditTextValidator.PAYPAL_EMAIL
                            ) { toggle ->
                                val feature = features.changePaypalEc
                                // Clearing the email counts as disabling PayPal, so without write
                                // access it is redirected to the feature deep link like the
                                // toggles.
                                if (toggle.isEmpty() && !feature.hasWriteAccess) {
                                    feature?.name?.let { name ->
                                        canvasDao.getDeepLinkFor(name).subscribe { deepLink ->
                                            deepLink.executeAction()
                                        }
                                    }
                                } else {
                                    // A non-empty email keeps the current enabled state. An empty
                                    // one forces the toggle off. For example clearing the field
                                    // sends (false, "") to the presenter.
                                    val isChecked = if (toggle.isNotEmpty()) {
                                        paymentSettings.paypalEcEnabled
                                    } else {
                                        false
                                    }
                                    subs += paymentOptionsPresenter
                                        .bindPaypalSettingsToggle(
                                            Observable.just(isChecked),
                                            Observable.just(toggle),
                                            viewModel
                                        )
                                }
                            }
                        },
                        takeIf { displayFor == PAYPAL_SETTING || displayFor == STATEMENT_PAYMENT_SETTING }?.run {
                            PaymentsStaticTextOnCard(
                                StringInfo(R.string.settings_paypal_description)
                            )
                        },
                        takeIf { displayFor == BANK_TRANSFER_SETTING }?.run {
                            // Bank transfer rows are built by the helpers below, and the toggle
                            // reads only the ACH debit part of the payment settings.
                            createAcceptBankTransferToggle(paymentSettings.achDebit)
                        },
                        takeIf { displayFor == BANK_TRANSFER_SETTING }?.run {
                            createFaqButton()
                        }
                    )
                }
                .bind(viewModel.render)

            // Only the bank transfer screen consumes updatePaymentSettings for updates. Each value
            // is tracked as ACCEPT_BANK_TRANSFER with the chosen state. An error is logged and, by
            // Rx rules, ends this subscription.
            if (displayFor == BANK_TRANSFER_SETTING) {
                subs += paymentOptionsPresenter.bindBankTransferSettingsToggle(
                    updatePaymentSettings.onNextTrack(
                        trackingActionGenerator = { enabled ->
                            ToggleTapped(ACCEPT_BANK_TRANSFER,  enabled)
                        }
                    ), viewModel
                ).subscribe(
                    { Timber.v("Payment settings updated") },
                    { throwable -> Timber.v(throwable, "Failed to update payments") }
                )
            }
        }

        /**
         * Adds a DISMISS tracking event to each exit confirmation emitted by the base presenter.
         */
        override fun confirmSettingsExit(viewModel: SettingsViewModel): Observable<Unit> =
            super.confirmSettingsExit(viewModel).onNextTrack(
                trackingAction = ButtonTapped(DISMISS)
            )

        /**
         * Shows the toggle on when ACH debit is ENABLED or awaiting underwriting. The flag after
         * the fixed number is true only for INELIGIBLE. The subtitle formats the fee percentage
         * with the maximum and minimum fees as money in the account currency.
         */
        internal fun createAcceptBankTransferToggle(settings: CompanySettings.Payments.AchDebit): Toggle {
            return Toggle(
                StringInfo(R.string.settings_ach_debit_toggle_title),
                settings.status == ENABLED || settings.status == UNDERWRITING_REQUIRED,
                StringInfo(
                    R.string.settings_ach_debit_transaction_fee,
                    settings.feesPercentage,
                    displayTextAsMoney(settings.feesMaximum, settings.currencyCode),
                    displayTextAsMoney(settings.feesMinimum, settings.currencyCode)
                ),
                65535,
                settings.status == INELIGIBLE,
                updateFunc = { toggle: Boolean -> updatePaymentSettings.onNext(toggle) }
            )
        }

        /**
         * FAQ row for the bank transfer screen, which tracks ACCEPT_BANK_TRANSFER_FAQ before
         * opening the help article.
         */
        internal fun createFaqButton(): ActionSetting {
            return ActionSetting(
                StringInfo(R.string.settings_ach_debit_faq_title),
                StringInfo(R.string.settings_ach_debit_faq_subtitle)
            ) {
                trackAction(ButtonTapped(ACCEPT_BANK_TRANSFER_FAQ))
                DeepLink("https://help.example/hc/en-us/articles/360021798551").executeAction()
            }
        }

        /**
         * Read from trackingPresenter so the reported screen always equals the one it was built
         * with.
         */
        override val screenName: ScreenName
            get() = trackingPresenter.screenName

        /**
         * The with block makes trackingPresenter the nearest dispatch receiver, so the inner call
         * resolves to its extension rather than calling this override again.
         */
        override fun <T : Any?> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?,
        ): Observable<T> = with(trackingPresenter) {
            this@onNextTrack.onNextTrack(
                trackingAction = trackingAction,
                extraTrackingObjectGenerator = extraTrackingObjectGenerator,
                extraDataMapping = extraDataMapping,
            )
        }

        /**
         * Same forwarding as above, for the variant that derives the tracking action from each
         * emitted value.
         */
        override fun <T : Any?> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?,
            trackingActionGenerator: (T) -> TrackingElementAction,
        ): Observable<T> =
            with(trackingPresenter) {
                this@onNextTrack.onNextTrack(
                    extraTrackingObjectGenerator = extraTrackingObjectGenerator,
                    extraDataMapping = extraDataMapping,
                    trackingActionGenerator = trackingActionGenerator,
                )
            }

        /**
         * Forwards network-aware tracking to trackingPresenter using the same receiver resolution
         * as the other extensions.
         */
        override fun <T : Any?> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?,
        ): Observable<T> = with(trackingPresenter) {
            this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(
                currentConnection = currentConnection,
                trackingAction = trackingAction,
                extraTrackingObject = extraTrackingObject,
                extraDataMapping = extraDataMapping,
            )
        }

        /**
         * Settings stream emissions land here, keeping the delegate's current trackable up to
         * date.
         */
        override fun provideTrackable(element: TrackingObject.Settings) =
            trackingPresenter.provideTrackable(element)

        /**
         * Returns the delegate's Disposable, so callers own the lifetime of the tracking call.
         */
        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit,
        ): Disposable = trackingPresenter.track(
            trackingAction,
            extraTrackingObject,
            extraDataMapping,
        )

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit,
        ): Disposable = trackingPresenter.trackAction(
            action = trackingAction,
            extraTrackingObject = extraTrackingObject,
            extraDataMapping = extraDataMapping,
        )

        /**
         * Screen views are reported by the delegate under displayFor's screen name.
         */
        override fun trackScreen() = trackingPresenter.trackScreen()
    }

    /**
     * Single key shared by create and the Controller constructor for storing DisplayFor in the
     * Bundle.
     */
    private const val displayForKey = "displayFor"
}
