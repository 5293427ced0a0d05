/*
 * Builds the banking row of the settings list as one of two variants, picked from the banking
 * settings, and turns taps on that row into navigation. The companion's create derives cell data
 * from the settings and picks Error or Normal by its error flag. Each variant binds its own
 * layout, while the shared base class handles clicks. A tap records a tracking action, then yields
 * a closure that, when run, sends a GoTo navigation event to either the email verification canvas
 * or the money screen opened on its banking tab.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBinding
import com.evmemex.app.databinding.ListItemSettingPaymentMethodErrorBinding
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.banking.data.I2gBankingSettingsCellData
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorData
import com.evmemex.rx.Bus
import com.evmemex.tracking.I2gBankingButtonIdentifier
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

/**
 * Holds the state the click pipeline needs; subclasses supply only the row layout and how the cell
 * data is bound into it.
 */
sealed class I2gMoneyBankingSettingScreen(private val trackingPresenter: TrackingPresenter<in Settings>,
                                          private val bankingSettings: BankingSettings,
                                          private val verifyEmail: Boolean,
                                          private val emailAddress: String) : Setting {


    override val title: CharSequence = StringInfo(R.string.settings_payment_options_banking_title)

    /**
     * These are left empty because the row's text comes from the cell data passed to the cell in
     * bindUi.
     */
    override var value: CharSequence? = null

    override var summary: CharSequence? = null

    override var summaryLines: Int = 0

    override var isDisabled: Boolean = false

    /**
     * Normal repeats this layout while Error replaces it, and each bindUi cast must match the
     * layout its class declares.
     */
    override val layoutId: Int = R.layout.list_item_setting_payment_method

    /**
     * Each click emits one closure. Tracking and the choice of destination happen at click time,
     * but the navigation event is only sent when the subscriber invokes the closure.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        return binding.root
                .clicks()
                .doOnNext { sendTracking(bankingSettings) }
                // Unverified accounts are sent to the e-mail verification canvas first
                .map {
                    // verifyEmail and emailAddress are fixed at construction, so a change in
                    // verification state only takes effect once a new row is built.
                    if (verifyEmail) {
                        CanvasInterstitial.Controller
                                .create(KnownCanvases.createPaymentVerifyAccountCanvas(
                                        screenSource = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                                        emailAddress = emailAddress,
                                        canvasIdentifier = InputIdentifier.Canvas.Identifier.BANKING_EMAIL_VERIFICATION.trackingValue
                                ))
                    } else {
                        // Without the verification step, the tap opens the money screen straight
                        // on its banking tab, with this settings screen recorded as the previous
                        // screen.
                        I2gMoneyController.create(
                                previousScreenName = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                                tabSelection = I2gMoneyTabSelection.BANKING
                        )
                    }
                }
                .map {
                    { Bus.Navigation.send(Bus.Navigation.Event.GoTo(it)) }
                }
    }

    /**
     * The button identifier comes from the same settings the row was built from, so the tracked
     * tap reflects that state.
     */
    private fun sendTracking(bankingSettings: BankingSettings) {
        trackingPresenter.trackAction(TrackingAction.ButtonTapped(
                I2gBankingButtonIdentifier.getIdentifier(bankingSettings)))
    }

    class Normal(trackingPresenter: TrackingPresenter<in Settings>,
                 private val settingsCellData: I2gBankingSettingsCellData,
                 private val bankingSettings: BankingSettings,
                 private val verifyEmail: Boolean,
                 private val emailAddress: String)
        : I2gMoneyBankingSettingScreen(trackingPresenter, bankingSettings, verifyEmail, emailAddress) {

        override val layoutId: Int = R.layout.list_item_setting_payment_method

        /**
         * Casts to the binding of the normal payment method layout; a mismatch with layoutId would
         * fail here with a ClassCastException. This cell also gets the payments logo.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
            (item.dataBinding as ListItemSettingPaymentMethodBinding).cell.onData(
                    PaymentMethodData(com.evmemex.jobs.R.drawable.ic_logo_app_payments, title, settingsCellData.description,
                            settingsCellData.action))
        }
    }

    class Error(trackingPresenter: TrackingPresenter<in Settings>,
                private val settingsCellData: I2gBankingSettingsCellData,
                private val bankingSettings: BankingSettings,
                private val verifyEmail: Boolean,
                private val emailAddress: String)
        : I2gMoneyBankingSettingScreen(trackingPresenter, bankingSettings, verifyEmail, emailAddress) {

        override val layoutId: Int = R.layout.list_item_setting_payment_method_error

        /**
         * Binds the error cell, which takes the same title, description and action as the normal
         * cell but no icon.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
            (item.dataBinding as ListItemSettingPaymentMethodErrorBinding).cell.onData(
                    PaymentMethodErrorData(title, settingsCellData.description, settingsCellData.action))
        }
    }

    companion object {
        fun create(trackingPresenter: TrackingPresenter<in Settings>,
                   bankingSettings: BankingSettings,
                   verifyEmail: Boolean,
                   emailAddress: String): I2gMoneyBankingSettingScreen {
            // The cell data is computed once and passed to the chosen variant, so the state
            // checked here and the text shown come from the same values.
            val data = I2gBankingSettingsCellData.from(bankingSettings)
            return if (data.isErrorState) {
                Error(trackingPresenter, data, bankingSettings, verifyEmail, emailAddress)
            } else {
                Normal(trackingPresenter, data, bankingSettings, verifyEmail, emailAddress)
            }
        }
    }
}
