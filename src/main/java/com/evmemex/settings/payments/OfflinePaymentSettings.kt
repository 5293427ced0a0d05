/*
 * Shows one offline payment method as a deletable settings row: bindUi fills the row's
 * payment-method cell, entity returns the backing PaymentMethods record, and asObservable turns
 * row taps into a tracking event plus the navigation callback.
 */
package com.evmemex.settings.payments

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingPaymentMethodBinding
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodData
import com.evmemex.settings.types.Setting
import com.evmemex.tracking.TrackingAction
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

class OfflinePaymentSettings(
    override val title: String,
    override val summary: String,
    private val icon: Int,
    private val paymentMethod: PaymentMethods,
    override val isDisabled: Boolean = false,
    private val navFunc: () -> Unit,
    private val trackingAction: (TrackingAction) -> Unit,
) : Setting {
    override val summaryLines: Int = 0
    override val value: CharSequence? = null
    override val layoutId: Int = R.layout.list_item_setting_payment_method

    override val isDeletable: Boolean get() = true

    /**
     * The safe cast leaves the row unbound, without throwing, when the binding is of another type;
     * the summary is capped at two lines.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as? ListItemSettingPaymentMethodBinding)?.cell?.onData(
            PaymentMethodData(icon, title, summary, maxLines = 2)
        )
    }

    override fun entity(): Entity = paymentMethod


    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // Each click reports ButtonTapped with the method type's nameValue first, then emits
        // navFunc without calling it, so the subscriber decides when to navigate.
        return binding.root.clicks().doOnNext {
            (paymentMethod.type.nameValue).let {
                trackingAction(TrackingAction.ButtonTapped(it))
            }
        }.map { navFunc }
    }
}
