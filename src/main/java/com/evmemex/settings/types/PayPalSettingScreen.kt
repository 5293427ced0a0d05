/*
 * Builds the PayPal row of the payment settings list as one of two sealed variants, picked by
 * create from the PayPal status. The shared base fixes the title, leaves value and summary empty,
 * and feeds taps on the row to a PaypalSettingNavigator built from the same constructor arguments.
 * The variants differ only in the layout they inflate and in how bindUi fills its cell: the normal
 * one shows the PayPal logo, and the error one uses an error cell without it.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBinding
import com.evmemex.app.databinding.ListItemSettingPaymentMethodErrorBinding
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodErrorData
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

sealed class PayPalSettingScreen(
    schedulers: RxSchedulers,
    settingsDao: SettingsDao,
    trackingPresenter: TrackingPresenter<in Settings>,
    verifyEmail: Boolean,
    emailAddress: String
) : Setting {
    /**
     * Built once per instance, so every click stream that asObservable passes in goes to the same
     * navigator, with the same email and verify flag.
     */
    private val paypalSettingHandler =
        PaypalSettingNavigator(schedulers, settingsDao, trackingPresenter, verifyEmail, emailAddress)

    /**
     * Uses clicks on the row's root view, so a tap anywhere on the row counts; the result is
     * whatever addCaller makes of that stream.
     */
    override fun asObservable(binding: ViewDataBinding) =
        paypalSettingHandler.addCaller(binding.root.clicks())

    override val title: CharSequence = StringInfo(R.string.settings_payment_options_paypal_title)

    /**
     * The base shows nothing in the value and summary slots; the description reaches the screen
     * only through bindUi.
     */
    override val value: CharSequence? = null
    override val summary: CharSequence? = null
    override val summaryLines: Int = 0
    override val isDisabled: Boolean = false

    class Normal(
        schedulers: RxSchedulers,
        settingsDao: SettingsDao,
        trackingPresenter: TrackingPresenter<in Settings>,
        private val paypalSettings: PayPalSettings,
        private val verifyEmail: Boolean,
        private val emailAddress: String
    ) : PayPalSettingScreen(schedulers, settingsDao, trackingPresenter, verifyEmail, emailAddress) {

        /**
         * Must name the layout whose binding bindUi casts to, or the cast fails at bind time.
         */
        override val layoutId: Int = R.layout.list_item_setting_payment_method

        /**
         * Passes the PayPal logo, the shared title, and the description and action from
         * paypalSettings to the cell.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
            (item.dataBinding as ListItemSettingPaymentMethodBinding)
                .cell
                .onData(
                    PaymentMethodData(
                        com.evmemex.jobs.R.drawable.ic_logo_paypal_payments,
                        title,
                        paypalSettings.description,
                        paypalSettings.action
                    )
                )
        }
    }

    class Error(
        schedulers: RxSchedulers,
        settingsDao: SettingsDao,
        trackingPresenter: TrackingPresenter<in Settings>,
        private val paypalSettings: PayPalSettings,
        private val verifyEmail: Boolean,
        private val emailAddress: String
    ) : PayPalSettingScreen(schedulers, settingsDao, trackingPresenter, verifyEmail, emailAddress) {

        override val layoutId: Int = R.layout.list_item_setting_payment_method_error

        /**
         * Fills the error cell from the same fields as the normal variant, but without the logo.
         */
        override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
            (item.dataBinding as ListItemSettingPaymentMethodErrorBinding)
                .cell
                .onData(
                    PaymentMethodErrorData(
                        title,
                        paypalSettings.description,
                        paypalSettings.action
                    )
                )
        }
    }

    companion object {
        fun create(
            schedulers: RxSchedulers,
            settingsDao: SettingsDao,
            trackingPresenter: TrackingPresenter<in Settings>,
            paypalSettings: PayPalSettings,
            verifyEmail: Boolean,
            emailAddress: String
        ): PayPalSettingScreen =
            if (paypalSettings.status.isErrorStatus) {
                Error(schedulers, settingsDao, trackingPresenter, paypalSettings, verifyEmail, emailAddress)
            } else {
                Normal(schedulers, settingsDao, trackingPresenter, paypalSettings, verifyEmail, emailAddress)
            }
    }
}
