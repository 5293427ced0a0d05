/*
 * Shows an animation above an optional title and description. onData always forwards the animation
 * data, and hides each text view whose value is null or blank. The text is still assigned even
 * when the view ends up hidden.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetI2gmoneyOnboardingHeroCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

class I2gMoneyOnboardingHeroCell @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<I2gMoneyOnboardingHeroCellData> {
    /**
     * Unlike the other cells, this binding is public, so callers can reach the views directly.
     */
    val binding: WidgetI2gmoneyOnboardingHeroCellBinding by viewBindingProvider(
        WidgetI2gmoneyOnboardingHeroCellBinding::inflate
    )

    override fun onData(data: I2gMoneyOnboardingHeroCellData) {
        binding.animation.onData(data.animationData)
        binding.titleText.text = data.title
        // A null title gives null == true, which is false, so null and blank titles both hide the
        // view.
        binding.titleText.isVisible = data.title?.isNotBlank() == true

        binding.description.text = data.description
        binding.description.isVisible = data.description?.isNotBlank() == true
    }
}
