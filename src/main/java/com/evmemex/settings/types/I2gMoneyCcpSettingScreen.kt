/*
 * Builds the settings row for card payments and turns taps on it into navigation. The `create`
 * factory derives cell data from the card and banking settings, then picks the `Error` or `Normal`
 * subclass. The two subclasses differ only in layout and in the data they bind. Both share the
 * click handling in the base class. Each tap is tracked first, then mapped to a destination and
 * finally to a deferred navigation action.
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
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpButtonIdentifier
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettingsCellData
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorData
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

/**
 * The private constructor means only the nested `Normal` and `Error` classes can extend this
 * class, so instances come from `create`. The constructor values are kept for click handling,
 * which is the same in both subclasses.
 */
sealed class I2gMoneyCcpSettingScreen private constructor(
    private val trackingPresenter: TrackingPresenter<Settings>,
    private val ccpSettings: I2gCcpSettings,
    private val verifyEmail: Boolean,
    private val emailAddress: String,
) : Setting {
    /**
     * The row is never disabled and has no summary or value text. All visible content apart from
     * the fixed title comes from each subclass's `bindUi`.
     */
    override val isDisabled: Boolean = false
    override val summary: CharSequence? = null
    override val summaryLines: Int = 0
    override val value: CharSequence? = null
    override val title: CharSequence = StringInfo(R.string.settings_payment_options_ccp_title)

    /**
     * Every click on the row root goes through three steps in order: the tap is tracked, a
     * destination controller is chosen, and the destination is wrapped in a function. Subscribers
     * receive that function rather than a navigation that has already happened.
     */
    override fun asObservable(binding: ViewDataBinding) =
        binding.root.clicks()
            .doOnNext { sendTracking(ccpSettings) }
            .map {
                // With `verifyEmail` true, the user goes to the account verification canvas for
                // `emailAddress`, tagged with the CCP email verification identifier. With it
                // false, the payments controller opens directly on the card payments tab.
                if (verifyEmail) {
                    CanvasInterstitial.Controller.create(
                        KnownCanvases.createPaymentVerifyAccountCanvas(
                            screenSource = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                            emailAddress = emailAddress,
                            canvasIdentifier = InputIdentifier.Canvas.Identifier.CCP_EMAIL_VERIFICATION.trackingValue
                        )
                    )
                } else {
                    I2gMoneyController.create(
                        previousScreenName = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                        tabSelection = I2gMoneyTabSelection.CARD_PAYMENTS
                    )
                }
            }
            .map { destination ->
                {
                    // Navigation happens only when the emitted function is invoked. Tracking has
                    // already run in `doOnNext` by then, whether or not the function is invoked.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(destination)
                    )
                }
            }

    /**
     * The tracked button identifier is computed from the current `ccpSettings`, so the same row
     * can report different identifiers depending on the card payment state.
     */
    private fun sendTracking(ccpSettings: I2gCcpSettings) {
        val identifier = I2gCcpButtonIdentifier.getIdentifier(ccpSettings)
        trackingPresenter.trackAction(TrackingAction.ButtonTapped(identifier))
    }

    companion object {
        fun create(
            trackingPresenter: TrackingPresenter<Settings>,
            ccpSettings: I2gCcpSettings,
            bankingSettings: BankingSettings,
            verifyEmail: Boolean,
            emailAddress: String,
        ): I2gMoneyCcpSettingScreen {
            // Cell data combines card and banking settings. Its description and action are what
            // both subclasses display.
            val data = I2gCcpSettingsCellData.from(
                ccpSettings = ccpSettings,
                bankingSettings = bankingSettings,
            )
            // Only `isErrorState()` decides the subclass. Both branches pass identical arguments,
            // so the choice affects layout and binding data alone.
            return if (data.isErrorState()) Error(
                trackingPresenter = trackingPresenter,
                settingsCellData = data,
                ccpSettings = ccpSettings,
                verifyEmail = verifyEmail,
                emailAddress = emailAddress
            )
            else Normal(
                trackingPresenter = trackingPresenter,
                settingsCellData = data,
                ccpSettings = ccpSettings,
                verifyEmail = verifyEmail,
                emailAddress = emailAddress
            )
        }
    }

    /**
     * The normal variant shows the payments logo icon alongside the title, description and action.
     */
    class Normal(
        trackingPresenter: TrackingPresenter<Settings>,
        private val settingsCellData: I2gCcpSettingsCellData,
        private val ccpSettings: I2gCcpSettings,
        private val verifyEmail: Boolean,
        private val emailAddress: String,
    ) : I2gMoneyCcpSettingScreen(trackingPresenter, ccpSettings, verifyEmail, emailAddress) {
        override val layoutId = R.layout.list_item_setting_payment_method
        /**
         * The cast must match `layoutId`; binding this item to any other layout's binding would
         * throw `ClassCastException`.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) =
            (item.dataBinding as ListItemSettingPaymentMethodBinding).cell.onData(
                PaymentMethodData(
                    icon = com.evmemex.jobs.R.drawable.ic_logo_app_payments,
                    title = title,
                    description = settingsCellData.description,
                    action = settingsCellData.action
                )
            )
    }

    /**
     * The error variant uses the error layout and error cell data, which carries no icon.
     */
    class Error(
        trackingPresenter: TrackingPresenter<Settings>,
        private val settingsCellData: I2gCcpSettingsCellData,
        private val ccpSettings: I2gCcpSettings,
        private val verifyEmail: Boolean,
        private val emailAddress: String,
    ) : I2gMoneyCcpSettingScreen(trackingPresenter, ccpSettings, verifyEmail, emailAddress) {
        override val layoutId = R.layout.list_item_setting_payment_method_error
        /**
         * As in `Normal`, the binding cast relies on `layoutId` selecting the error layout.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) =
            (item.dataBinding as ListItemSettingPaymentMethodErrorBinding).cell.onData(
                PaymentMethodErrorData(
                    title = title,
                    description = settingsCellData.description,
                    action = settingsCellData.action
                )
            )
    }
}
