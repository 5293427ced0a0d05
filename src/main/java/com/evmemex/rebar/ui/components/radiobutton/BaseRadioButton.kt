/*
 * A FrameLayout that wraps an inflated radio button and drives its checked state, label and
 * enabled flag from a RadioButtonData. Each subclass fixes the layout direction. On construction,
 * values read from XML attributes go through onData, the same path callers use later. Clicks reach
 * callers either as an Observable or as a plain callback.
 */
package com.evmemex.rebar.ui.components.radiobutton

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.ComponentRadioButtonBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

abstract class BaseRadioButton(
    context: Context,
    layoutDirection: Int,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), ViewLayout<RadioButtonData> {

    private val binding by viewBindingProvider(ComponentRadioButtonBinding::inflate)

    init {
        // Sets the direction before the attributes are read and applied.
        layoutDirection.let(::setLayoutDirection)
        // Passing 0 as the default style resource means only the theme attribute defStyleAttr can
        // supply default values; the array is recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.BaseRadioButton, defStyleAttr, 0).let {
            initializeAttributes(it)
            it.recycle()
        }
    }

    private fun initializeAttributes(typedArray: TypedArray) {
        background = null

        // A missing text attribute becomes an empty label; checked defaults to false and enabled
        // to true.
        RadioButtonData(
            label = typedArray.getText(R.styleable.BaseRadioButton_android_text) ?: "",
            checked = typedArray.getBoolean(R.styleable.BaseRadioButton_android_checked, false),
            enabled = typedArray.getBoolean(R.styleable.BaseRadioButton_android_enabled, true)
        ).let(this::onData)
    }

    fun radioButtonClicks(): Observable<Unit> = binding.radio.clicks()

    fun radioClicks(onClick: () -> Unit) {
        binding.radio.setOnClickListener { onClick() }
    }

    /**
     * Overwrites all three states on every call, so partial updates need a full RadioButtonData.
     */
    override fun onData(data: RadioButtonData) {
        with(binding.radio) {
            isChecked = data.checked
            text = data.label
            isEnabled = data.enabled
        }
    }
}
