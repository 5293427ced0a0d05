/*
 * Shows a processing fee line: onData writes the title, amount and caution, hides the title and
 * caution when null or blank, and can strike through the amount.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetTransactionDetailedProcessingFeeCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class TransactionDetailedProcessingFeeCell(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<TransactionDetailedProcessingFeeData> {

    private val binding: WidgetTransactionDetailedProcessingFeeCellBinding by viewBindingProvider(
        WidgetTransactionDetailedProcessingFeeCellBinding::inflate
    )

    override fun onData(data: TransactionDetailedProcessingFeeData) {
        binding.title.text = data.title
        binding.title.visibility = if (data.title.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.amount.text = data.amount
        // Strike-through is OR-ed onto the title's current paint flags; when it is not requested,
        // the amount takes the title's flags unchanged.
        binding.amount.paintFlags = if (data.shouldShowAmountStrikethrough) {
            binding.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.title.paintFlags
        }

        binding.caution.text = data.caution
        // The caution is rewritten on every call, so passing null clears text left by an earlier
        // fee.
        binding.caution.visibility = if (data.caution.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
