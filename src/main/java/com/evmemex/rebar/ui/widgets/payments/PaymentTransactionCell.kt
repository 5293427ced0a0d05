/*
 * Renders one transaction row: onData copies a PaymentTransactionData into the bound views and
 * shows or hides the icon, title, description and caution on each call, so a later call overrides
 * what an earlier one set for those views.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsTransactionCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class PaymentTransactionCell(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<PaymentTransactionData> {

    private val binding by viewBindingProvider(WidgetPaymentsTransactionCellBinding::inflate)


    override fun onData(data: PaymentTransactionData) {
        // A null icon hides the view; a non-null resource makes it visible and is loaded through
        // ContextCompat with this view's context.
        data.icon?.let { iconRes ->
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        binding.title.text = data.title
        binding.title.visibility = if (data.title.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.description.text = data.description
        binding.description.visibility = if (data.description.isNullOrBlank()) View.GONE else View.VISIBLE


        binding.amount.text = data.amount
        // Highlighting is passed through the enabled state rather than a colour; the amount view
        // is never hidden, as the amount is non-null.
        binding.amount.isEnabled = data.isAmountHighlighted

        binding.caution.text = data.caution
        binding.caution.isEnabled = data.isCautionHighlighted
        binding.caution.visibility = if (data.caution.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
