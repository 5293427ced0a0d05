/*
 * Shows a settings row for accepting card payments through Stripe. Its description and action text
 * are fixed when the object is built, from the stored Stripe status and the verifyEmail flag. Row
 * clicks go to a StripeCardPaymentSettingNavigator, which turns them into a stream of actions and
 * is given showCcpReplacementDialog as a callback. bindUi fills the row's payment-method cell, and
 * asObservable supplies the click stream.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBinding
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.Single

class StripeCardPaymentsSetting(private val activity: Activity,
                                private val settings: Settings,
                                private val verifyEmail: Boolean,
                                trackingPresenter: TrackingPresenter<in Settings>)
    : Setting
{
    // The presenter arrives as TrackingPresenter<in Settings> and is cast to
    // TrackingPresenter<Settings>. Because of type erasure, this unchecked cast is not verified at
    // runtime.
    @Suppress("UNCHECKED_CAST")
    private val trackingPresenter = trackingPresenter as TrackingPresenter<Settings>

    override val title: CharSequence =
            StringInfo(R.string.settings_payment_options_accept_card_payments)
    // The setters are private and nothing in this class assigns these properties, so they keep
    // their initial values.
    override var summary: CharSequence? = null
        private set
    override var summaryLines: Int = 0
        private set
    override var isDisabled = false
        private set
    override var value: CharSequence? = null
        private set
    override val layoutId = R.layout.list_item_setting_payment_method

    // The status is read once at construction, so later changes to settings do not update the
    // description.
    private val status: CompanySettings.Payments.StripeSettings.Status =
            settings.content.companySettings.payments.cardPayments.stripe.status

    private val handler: StripeCardPaymentSettingNavigator = StripeCardPaymentSettingNavigator(
            trackingPresenter,
            verifyEmail,
            ::showCcpReplacementDialog,
            settings)

    // verifyEmail wins over any status. For example, ENABLED with verifyEmail false shows the "on"
    // text, but with verifyEmail true it shows no description. Statuses not listed here also give
    // null.
    private val description: StringInfo? = when {
        verifyEmail -> {
            null
        }
        status == CompanySettings.Payments.StripeSettings.Status.UNDERWRITING_REQUIRED -> {
            StringInfo(R.string.settings_payment_options_connect)
        }
        status == CompanySettings.Payments.StripeSettings.Status.ENABLED -> {
            StringInfo(R.string.settings_payment_options_on)
        }
        status == CompanySettings.Payments.StripeSettings.Status.DISABLED
                || status == CompanySettings.Payments.StripeSettings.Status.INELIGIBLE -> {
            StringInfo(R.string.settings_payment_options_off)
        }
        else -> {
            null
        }
    }

    // An action label appears only when verifyEmail is true.
    private val action: StringInfo? = when {
        verifyEmail -> {
            StringInfo(R.string.settings_payment_options_set_up)
        }
        else -> {
            null
        }
    }

    // Each call builds a new click stream on the binding's root view.
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            handler.addCaller(binding.root.clicks())

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // This cast relies on the item being inflated from layoutId. Any other binding type would
        // throw ClassCastException.
        val binding = item.dataBinding as ListItemSettingPaymentMethodBinding

        binding.cell.onData(PaymentMethodData(
                icon = com.evmemex.jobs.R.drawable.ic_logo_stripe_payments,
                title = title,
                description = description,
                action = action))
    }

    // The stream emits Unit only when the user confirms. On cancel, Single.never emits nothing, so
    // no downstream step runs for that dialog.
    internal fun showCcpReplacementDialog(): Observable<Unit> = activity
            .showConfirmationDialog(
                    title = StringInfo(R.string.stripe_ccp_replacement_dialog_title),
                    message = StringInfo(R.string.stripe_ccp_replacement_dialog_body),
                    positiveButton = StringInfo(R.string.stripe_ccp_replacement_dialog_continue),
                    negativeButton = StringInfo(R.string.stripe_ccp_replacement_dialog_cancel))
            .flatMapSingle { isConfirmed ->
                when {
                    isConfirmed -> Single.just(Unit)
                    else -> Single.never()
                }
            }
}
