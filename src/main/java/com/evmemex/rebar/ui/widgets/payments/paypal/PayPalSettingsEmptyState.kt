/*
 * Renders an empty state for PayPal settings from PayPalEmptyStateData and exposes taps on its
 * button as a stream. Each onData call fills in the image, title, description and button from the
 * data. It hides the description or the button when that text is missing.
 */
package com.evmemex.rebar.ui.widgets.payments.paypal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaypalSettingsEmptyStateBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import io.reactivex.Observable

class PayPalSettingsEmptyState
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewLayout<PayPalEmptyStateData> {

    private val binding: WidgetPaypalSettingsEmptyStateBinding by viewBindingProvider(inflater = WidgetPaypalSettingsEmptyStateBinding::inflate)

    fun actionClicks(): Observable<Unit> = binding.button.clicks()

    override fun onData(data: PayPalEmptyStateData) {
        data.image.setBackground(binding.image)
        binding.title.text = data.title
        binding.description.text = data.description
        // Both null and whitespace-only descriptions hide the view, so blank text is still
        // assigned but never shown.
        binding.description.isVisible = !data.description.isNullOrBlank()
        binding.button.onData(data.buttonText)
        binding.button.isVisible = !data.buttonText.isNullOrBlank()
    }
}
