/*
 * Builds the client payment options settings list and saves the changes made from it. For each
 * settings emission, the presenter reads four feature records once and turns their write
 * permission into FeatureFlags. It then maps the settings and flags to a list of Setting rows,
 * which it binds to the view model's render. Tapping a row logs a tracking action before the next
 * controller is built. The fee pass-through toggle writes only after checking connectivity, and
 * the payment details text comes back through pageResults under the PAYMENT_DETAILS request code.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.canToggleFeePassThrough
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.mapToIndexedByName
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector.instance
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.page.OpenTextField
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Holds the screen's controller, its presenter, the feature flag holder and the request code that
 * links the payment details page to its result.
 */
object ClientPaymentOptions {

    /**
     * Supplies the presenter and toolbar title; the shared settings screen behaviour, including
     * what the true argument controls, comes from SettingsController.
     */
    class Controller : SettingsController(true) {

        override val presenter = Presenter()

        override val toolbarTitle by bindString(R.string.toolbar_title_settings_client_payment_options)

    }

    /**
     * Tracking is delegated to SimpleTrackingPresenter under this screen's name, and bindSettings
     * feeds it each settings value through provideTrackable.
     */
    class Presenter : SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter(
        ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS
    ) {

        /**
         * Used only by the fee pass-through toggle, to read the connection state at the moment of
         * a tap.
         */
        val rxNetwork by instance<RxNetwork>()

        /**
         * Source of the four feature records whose write permission decides which payment rows
         * appear.
         */
        private val featureDao by instance<FeatureDao>()

        /**
         * Adds two subscriptions to subs: one renders the rows and one saves payment details
         * returned from the text page.
         */
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Each settings emission starts a new feature lookup, and take(1) keeps only its first
            // result. A change to features alone therefore does not rebuild the list; the next
            // settings emission does.
            subs += settingsDao
                .getSettings()
                .async()
                .takeResults()
                .doOnNext { provideTrackable(it) }
                .flatMap { settings ->
                    listOf<Feature.Name<*>>(
                        Feature.Name.CARD_PAYMENTS,
                        Feature.Name.PAYPAL_EC,
                        Feature.Name.FEE_PASS_THROUGH,
                        Feature.Name.STRIPE_ACH_DEBIT
                    )
                        .let { featureDao.allByFeatureNames(it) }
                        .async()
                        .takeResults()
                        .take(1)
                        .map { features ->
                            val featureByName = features.mapToIndexedByName()

                            // A feature that is missing, or that does not allow WRITE, becomes
                            // false and its row is hidden. For example, if only CARD_PAYMENTS
                            // allows WRITE, the flags are (true, false, false, false) and
                            // onlinePaymentAllowed is true.
                            val featureFlags = FeatureFlags(
                                cardPaymentsAllowed = featureByName[Feature.Name.CARD_PAYMENTS]
                                        ?.allowed(Feature.Toggle.WRITE) ?: false,
                                paypalEcAllowed = featureByName[Feature.Name.PAYPAL_EC]
                                        ?.allowed(Feature.Toggle.WRITE) ?: false,
                                fptAllowed = featureByName[Feature.Name.FEE_PASS_THROUGH]
                                        ?.allowed(Feature.Toggle.WRITE) ?: false,
                                bankTransferAllowed = featureByName[Feature.Name.STRIPE_ACH_DEBIT]
                                        ?.allowed(Feature.Toggle.WRITE) ?: false
                            )

                            // Carries the settings along with the flags so the next map can read
                            // both.
                            Pair(settings, featureFlags)
                        }
                }
                .map { (settings, flags) ->

                    val results = mutableListOf<Setting>()

                    // The heading appears when at least one of the card, PayPal or bank transfer
                    // rows will follow; fee pass-through alone does not add it.
                    if (flags.onlinePaymentAllowed) {
                        results += Heading(R.string.settings_payment_options_online_methods)
                    }

                    // Shows On while the ACH debit status is UNDERWRITING_REQUIRED or ENABLED;
                    // every other status shows Off.
                    if(flags.bankTransferAllowed)
                        results += Screen(
                            title = StringInfo(R.string.settings_ach_debit_toolbar_title),
                            controllerProvider = {
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.ACCEPT_BANK_TRANSFER)
                                )

                                PaymentSettings.Controller.create(PaymentSettings.DisplayFor.BANK_TRANSFER_SETTING)
                            },
                            value = if (setOf(
                                    CompanySettings.Payments.AchDebit.Status.UNDERWRITING_REQUIRED,
                                    CompanySettings.Payments.AchDebit.Status.ENABLED
                                ).contains(settings.content.companySettings.payments.achDebit.status)
                            )
                                StringInfo(R.string.settings_payment_options_on)
                            else
                                StringInfo(R.string.settings_payment_options_off)
                        )

                    // On or Off mirrors cardPaymentsEnabled; the tap opens the card settings view
                    // of PaymentSettings.
                    if (flags.cardPaymentsAllowed) {
                        results += Screen(
                            title = StringInfo(R.string.settings_payment_options_accept_card_payments),
                            controllerProvider = {
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.CARD_PAYMENTS)
                                )

                                PaymentSettings.Controller.create(PaymentSettings.DisplayFor.CARDS_PAYMENT_SETTING)
                            },
                            value = if (settings.content.companySettings.payments.cardPaymentsEnabled) {
                                StringInfo(R.string.settings_payment_options_on)
                            } else {
                                StringInfo(R.string.settings_payment_options_off)
                            }
                        )
                    }

                    // On or Off mirrors paypalEcEnabled; the tap opens the PayPal settings view of
                    // PaymentSettings.
                    if (flags.paypalEcAllowed) {
                        results += Screen(
                            title = StringInfo(R.string.settings_payment_options_accept_paypal),
                            controllerProvider = {
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.PAYPAL_EC)
                                )

                                PaymentSettings.Controller.create(PaymentSettings.DisplayFor.PAYPAL_SETTING)
                            },
                            value = if (settings.content.companySettings.payments.paypalEcEnabled) {
                                StringInfo(R.string.settings_payment_options_on)
                            } else {
                                StringInfo(R.string.settings_payment_options_off)
                            }
                        )
                    }

                    // The toggle needs both the feature's write permission and
                    // canToggleFeePassThrough, and a divider is placed before it. Its summary is
                    // the fee description text taken straight from settings.
                    if (flags.fptAllowed && settings.content.companySettings.payments.canToggleFeePassThrough) {
                        results += Divider()
                        results += Toggle(
                            title = StringInfo(R.string.settings_payment_options_add_online_fee),
                            checked = settings.content.companySettings.payments.feePassThroughEnabled,
                            summary = settings.content
                                .companySettings
                                .payments
                                .fptFeesDescription,
                            updateFunc = { toggleValue ->
                                subs += rxNetwork.connectedChanges()
                                    .take(1)
                                    .filterTrue()
                                    .subscribe {
                                        // This and the write below run at most once per tap, when
                                        // the first connection state after the tap is connected.
                                        trackAction(
                                            TrackingAction.ToggleTapped(
                                                InputIdentifier.Toggle.FEE_PASS_THROUGH,
                                                toggleValue
                                            )
                                        )

                                        // Stores the tapped value; the disposable from
                                        // asyncSubscribe is not added to subs.
                                        settingsDao.mutate {
                                            content.companySettings.payments.feePassThroughEnabled = toggleValue
                                        }.asyncSubscribe()
                                    }

                                // Offline: show the error and revert the toggle
                                subs += rxNetwork.connectedChanges()
                                    .take(1)
                                    .filterNotTrue()
                                    .map {
                                        // Title and message for the offline snackbar, built only
                                        // when the first connection state after the tap is not
                                        // true.
                                        Pair(
                                            StringInfo(R.string.offline_state_snackbar_title),
                                            StringInfo(R.string.offline_state_snackbar_generic_message)
                                        )
                                    }
                                    .subscribe {
                                        // Hands the offline message to the view model before the
                                        // toggle's value is reverted.
                                        viewModel.offlineErrorUi.accept(it)

                                        // Writing the inverse of the tapped value puts the toggle
                                        // back. Each tap adds two subscriptions to subs, and they
                                        // end after the first connection state.
                                        settingsDao.mutate {
                                            content.companySettings.payments.feePassThroughEnabled = !toggleValue
                                        }.asyncSubscribe()
                                    }
                            }
                        )
                    }

                    // These rows are appended whatever the flags are, so the list always ends with
                    // the invoice add-ons section. The payment details row carries requestCode
                    // PAYMENT_DETAILS so that its edited text returns through pageResults.
                    results.addAll(
                        listOf(
                            Divider(),
                            Heading(R.string.settings_payment_options_invoice_addons),
                            Screen(
                                title = StringInfo(R.string.settings_payment_options_payment_details),
                                controllerProvider = {
                                    trackAction(
                                        TrackingAction.ButtonTapped(InputIdentifier.Button.PAYMENT_DETAILS)
                                    )

                                    OpenTextField.Controller.create(
                                        OpenTextField.Values(
                                            title = StringInfo(R.string.toolbar_title_settings_payment_details),
                                            value = settings.content.documentPresetSettings.paymentDetails,
                                            description = StringInfo(R.string.settings_payment_details_heading),
                                            hint = StringInfo(R.string.settings_payment_details_hint),
                                            validator = EditTextValidator.GENERIC_LONG_TEXT
                                        )
                                    )
                                },
                                value = settings.content.documentPresetSettings.paymentDetails,
                                requestCode = PAYMENT_DETAILS
                            ),
                            Screen(
                                title = StringInfo(R.string.settings_payment_options_remittances),
                                controllerProvider = {
                                    trackAction(
                                        TrackingAction.ButtonTapped(InputIdentifier.Button.REMITTANCE)
                                    )

                                    Remittances.Controller()
                                }
                            )
                        )
                    )

                    // The finished list becomes the value passed to viewModel.render.
                    results
                }
                .bind(viewModel.render)

            // Only uncancelled results for PAYMENT_DETAILS are saved. Data that is null or not a
            // String is stored as an empty string, so backing out with no text clears the field
            // rather than leaving it unchanged.
            subs += viewModel.pageResults.filter {
                it.requestCode == PAYMENT_DETAILS && !it.cancelled
            }.map { it.data as? String }.subscribe { paymentDetails ->
                settingsDao.mutate {
                    content.documentPresetSettings.paymentDetails = paymentDetails ?: ""
                }.asyncSubscribe()
            }
        }

        /**
         * Keeps the base exit confirmation and logs a DISMISS button tap on each emission it
         * passes through.
         */
        override fun confirmSettingsExit(viewModel: SettingsViewModel): Observable<Unit> {
            return super.confirmSettingsExit(viewModel)
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
        }

    }

    /**
     * Write permission for each of the four features requested in bindSettings; each one decides
     * whether its own row is shown.
     */
    private data class FeatureFlags(
        val cardPaymentsAllowed: Boolean,
        val paypalEcAllowed: Boolean,
        val fptAllowed: Boolean,
        val bankTransferAllowed: Boolean
    ) {
        /**
         * Decides whether the online methods heading is shown; fptAllowed is left out, because the
         * fee toggle is not a payment method.
         */
        val onlinePaymentAllowed: Boolean
            get() = cardPaymentsAllowed || paypalEcAllowed || bankTransferAllowed
    }

    /**
     * Links the payment details Screen to its page result; the filter in bindSettings matches
     * results against this value.
     */
    private const val PAYMENT_DETAILS = 1

}
