/*
 * Shows a PaymentMethodErrorData in an inflated error cell with a title, an action view, a
 * description and an error icon. The action and description views are hidden with GONE when their
 * values are null. The icon is hidden when isErrorIconVisible is false. The description text is
 * built from the description plus an optional period, because the action appears in its own view.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsMethodErrorCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class PaymentMethodErrorCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<PaymentMethodErrorData> {
    private val binding by viewBindingProvider(WidgetPaymentsMethodErrorCellBinding::inflate)

    override fun onData(data: PaymentMethodErrorData) {
        binding.title.text = data.title
        binding.action.text = data.action
        binding.action.visibility = if (data.action != null) View.VISIBLE else View.GONE
        binding.description.text = buildString {
            data.description?.let { append(it) }
            // Only a period is appended, because the action text appears in its own view; for
            // example, "Card declined" with an action becomes "Card declined.".
            if (data.description != null && data.action != null) append(".")
        }
        // Visibility follows the description alone, so with no description the view stays hidden
        // even when an action exists.
        binding.description.visibility = if (data.description != null) View.VISIBLE else View.GONE
        binding.icon.visibility = if (data.isErrorIconVisible) View.VISIBLE else View.GONE
    }
}
