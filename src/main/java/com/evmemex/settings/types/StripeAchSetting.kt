/*
 * Builds the settings row for accepting bank transfers, which shows an on or off label taken from
 * isAchSetup. Each tap records a tracking event and emits a navigation action. The destination
 * depends on verifyEmail, which is fixed at construction: either an email verification canvas for
 * emailAddress or the bank transfer payment settings screen. The emitted values are lambdas, so
 * nothing navigates until the subscriber invokes one.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBinding
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.rx.Bus
import com.evmemex.settings.PaymentSettings
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

class StripeAchSetting(
    isAchSetup: Boolean,
    private val verifyEmail: Boolean,
    trackingPresenter: TrackingPresenter<in Settings>,
    private val emailAddress: String
) : Setting {

    /**
     * Removing the in-projection gives a plainly typed presenter for tracking; the cast is
     * unchecked, so no runtime check happens.
     */
    @Suppress("UNCHECKED_CAST")
    private val trackingPresenter: TrackingPresenter<Settings> = trackingPresenter as TrackingPresenter<Settings>

    override val title: CharSequence = StringInfo(R.string.settings_payment_options_accept_ach_bank_transfer)
    override val layoutId: Int = R.layout.list_item_setting_payment_method

    override val value: CharSequence? = null
    override val summary: CharSequence? = null
    override val summaryLines = 0
    override val isDisabled = false

    /**
     * The label is chosen once, so this object keeps the same on or off label for its whole life.
     */
    private val description = if (isAchSetup) StringInfo(R.string.settings_payment_options_on) else StringInfo(R.string.settings_payment_options_off)

    override fun asObservable(binding: ViewDataBinding) = binding.root.clicks()
        .doOnNext {
            // Tracking runs on every tap, before either destination is chosen.
            trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCEPT_BANK_TRANSFER))
        }
        .map {
            if (verifyEmail) {
                CanvasInterstitial.Controller.create(
                    KnownCanvases.createPaymentVerifyAccountCanvas(
                        screenSource = ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS,
                        emailAddress = emailAddress,
                        canvasIdentifier = InputIdentifier.Canvas.Identifier.STRIPE_ACH_EMAIL_VERIFICATION.trackingValue
                    )
                )
            } else {
                PaymentSettings.Controller.create(PaymentSettings.DisplayFor.BANK_TRANSFER_SETTING)
            }
        }
        .map { destination ->
            {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(destination))
            }
        }

    /**
     * The Stripe logo comes from another module's resources, and the title and the on or off label
     * fill the shared payment-method cell.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingPaymentMethodBinding).cell.onData(
            PaymentMethodData(com.evmemex.jobs.R.drawable.ic_logo_stripe_payments, title, description)
        )
    }
}
