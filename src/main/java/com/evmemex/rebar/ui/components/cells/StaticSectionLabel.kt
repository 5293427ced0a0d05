/*
 * Shows a section label in a text view, styled with Style_Cell_Section_Label through a wrapped
 * context.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.utils.StyleWrapper

internal class StaticSectionLabel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(StyleWrapper(context, R.style.Style_Cell_Section_Label), attributeSet, defStyleAttr),
  ViewLayout<StaticSectionLabelData> {
    override fun onData(data: StaticSectionLabelData) {
        // Assigning replaces earlier text, so the same view can be rebound to new data.
        text = data.label
    }
}
