/*
 * Renders a stack of up to three buttons from one data object and exposes the primary button's
 * clicks as an Rx stream. onData shows the secondary and additional buttons only when their titles
 * are non-blank. It never changes the primary button's visibility.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetI2gmoneyButtonStackBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import io.reactivex.Observable

class I2gMoneyOnboardingButtonStack @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<I2gMoneyOnboardingButtonStackData> {

    private val binding: WidgetI2gmoneyButtonStackBinding by viewBindingProvider(WidgetI2gmoneyButtonStackBinding::inflate)

    /**
     * Only primary taps are surfaced here; this class exposes no stream for the other two buttons.
     */
    fun primaryButtonClicks() : Observable<Unit> {
        return binding.primaryButton.clicks()
    }

    override fun onData(data: I2gMoneyOnboardingButtonStackData) {
        binding.primaryButton.onData(data.buttonData.primaryButtonTitle)
        // Through ?. a null title makes the left side null, and null == true is false, so null,
        // empty or whitespace-only titles hide the button; the title is still passed to onData
        // below.
        binding.secondaryButton.isVisible = data.buttonData.secondaryButtonTitle?.isNotBlank() == true
        binding.secondaryButton.onData(data.buttonData.secondaryButtonTitle)
        binding.additionalButton.isVisible = data.buttonData.additionalButtonTitle?.isNotBlank() == true
        binding.additionalButton.onData(data.buttonData.additionalButtonTitle)
    }
}
