/*
 * Shows a debit card banner. onData lets the ImageSource set the image view's background, then
 * fills in the card number and hides its view when the number is null.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetDebitCardBannerBinding
import com.evmemex.rebar.ui.utils.childViewBindingProvider

class DebitCardBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<DebitCardBannerData> {

    private val binding by childViewBindingProvider(WidgetDebitCardBannerBinding::inflate)

    override fun onData(data: DebitCardBannerData) {
        data.image.setBackground(binding.image)

        // Visibility is set on every call, so a banner rebound with a null number hides a number
        // shown earlier.
        binding.cardNumber.isVisible = data.cardNumber != null
        binding.cardNumber.setText(data.cardNumber)
    }
}
