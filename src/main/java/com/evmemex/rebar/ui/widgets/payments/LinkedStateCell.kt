/*
 * Row view that takes LinkedStateData and shows an optional leading icon, title, subtitle and
 * trailing action image. Taps on the action image come out of unlinkClicks. In onData, each field
 * sets the visibility of its own view.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsLinkedStateCellBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class LinkedStateCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<LinkedStateData> {
    private val binding by viewBindingProvider(WidgetPaymentsLinkedStateCellBinding::inflate)

    fun unlinkClicks(): Observable<Unit> = binding.actionImage.clicks()

    override fun onData(data: LinkedStateData) {
        // Visibility is set before the image, so a null icon hides the view and its old image is
        // left unchanged.
        binding.icon.isVisible = data.icon != null
        data.icon?.setBackground(binding.icon)
        binding.title.text = data.title
        binding.title.isVisible = !data.title.isNullOrBlank()
        // The subtitle field goes into the view named description.
        binding.description.text = data.subtitle
        binding.description.isVisible = !data.subtitle.isNullOrBlank()
        binding.actionImage.isVisible = data.actionIcon != null
        data.actionIcon?.setBackground(binding.actionImage)
    }
}
