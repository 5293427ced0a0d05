/*
 * Binds PaymentMethodToggleData to an inflated row containing a logo, a title, an optional
 * description and a switch. onData only pushes state into the views. User input flows outward
 * through toggleChanged, which reports the switch's boolean state, and infoClicks, which reports
 * taps on the info view; callers subscribe to these observables.
 */
package com.evmemex.rebar.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetPaymentsMethodToggleBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.toggleChanged
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

class PaymentMethodToggle @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr),
    ViewLayout<PaymentMethodToggleData> {
    private val binding by viewBindingProvider(WidgetPaymentsMethodToggleBinding::inflate)

    fun toggleChanged(): Observable<Boolean> = binding.switcher.toggleChanged()

    fun infoClicks(): Observable<Unit> = binding.info.clicks()

    override fun onData(data: PaymentMethodToggleData) {
        // The logo object applies itself to the image view's background instead of the cell
        // setting a drawable directly.
        data.logo.setBackground(binding.image)
        binding.title.setText(data.title)
        // When the description is null the view is hidden, and the setText(null) call that follows
        // leaves it empty.
        binding.description.visibility = if (data.description == null) View.GONE else View.VISIBLE
        binding.description.setText(data.description)
        binding.switcher.isChecked = data.checked
        // When enabled is false the switch is disabled, which blocks the user from flipping it
        // while checked still reflects the data.
        binding.switcher.isEnabled = data.enabled
    }
}
