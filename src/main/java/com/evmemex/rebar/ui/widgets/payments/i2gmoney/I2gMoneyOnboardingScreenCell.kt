/*
 * Fills an onboarding screen with an image looked up by resource id, plus a title, description and
 * disclaimer. Each text view is hidden when its value is null or blank, while the image is always
 * set.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetI2gmoneyOnboardingScreenCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class I2gMoneyOnboardingScreenCell @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<I2gMoneyOnboardingScreenCellData> {

    private val binding: WidgetI2gmoneyOnboardingScreenCellBinding by viewBindingProvider(
        WidgetI2gmoneyOnboardingScreenCellBinding::inflate
    )

    override fun onData(data: I2gMoneyOnboardingScreenCellData) {
        // data.image is a drawable resource id, resolved through this view's context on every call
        // with no visibility check.
        binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, data.image))

        binding.titleText.text = data.title
        binding.titleText.isVisible = data.title?.isNotBlank() == true

        binding.description.text = data.description
        binding.description.isVisible = data.description?.isNotBlank() == true

        // Visibility is set before the text here, unlike the fields above; both run in the same
        // call, so the result is the same.
        binding.disclaimer.isVisible = data.disclaimer?.isNotBlank() == true
        binding.disclaimer.text = data.disclaimer
    }
}
