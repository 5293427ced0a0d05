/*
 * Shows a footer's description in a text view, styled with Style_Cell_Footer by wrapping the
 * context before it reaches MaterialTextView.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.utils.StyleWrapper

internal class StaticSectionFooter @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(StyleWrapper(context, R.style.Style_Cell_Footer), attributeSet, defStyleAttr),
  ViewLayout<StaticFooterData> {
    override fun onData(data: StaticFooterData) {
        text = data.description
    }
}
