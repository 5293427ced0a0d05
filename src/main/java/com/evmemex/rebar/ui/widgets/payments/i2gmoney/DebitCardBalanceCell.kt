/*
 * Shows a balance cell. onData copies the title, amount and pending amount from
 * DebitCardBalanceCellData into the three views of the inflated binding. Each call overwrites
 * whatever an earlier call set, so the cell can be rebound.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetDebitCardBalanceCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class DebitCardBalanceCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrRes: Int = 0
) : FrameLayout(context, attributeSet, defAttrRes), ViewLayout<DebitCardBalanceCellData> {

    private val binding by viewBindingProvider(WidgetDebitCardBalanceCellBinding::inflate)

    override fun onData(data: DebitCardBalanceCellData) {
        binding.titleText.setText(data.title)
        binding.value.setText(data.amount)
        // A null pending amount goes straight to setText, so the text is cleared but the view is
        // not hidden.
        binding.pendingBalance.setText(data.pendingAmount)
    }
}
