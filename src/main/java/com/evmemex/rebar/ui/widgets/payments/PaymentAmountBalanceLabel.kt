/*
 * Shows the two labels from PaymentAmountBalanceData and exposes taps on an info view. onData sets
 * only the text, so both labels stay visible even when empty.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentAmountBalanceLabelBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class PaymentAmountBalanceLabel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<PaymentAmountBalanceData> {

    private val binding by viewBindingProvider(WidgetPaymentAmountBalanceLabelBinding::inflate)

    /**
     * Emits one Unit per tap on the info view, which onData never changes.
     */
    fun infoClicks(): Observable<Unit> = binding.info.clicks()

    override fun onData(data: PaymentAmountBalanceData) {
        binding.leftLabel.text = data.leftLabel
        binding.rightLabel.text = data.rightLabel
    }
}
