/*
 * Icon action cell with the add style resource; it also implements FeatureHighlighted by exposing
 * its label icon view as the image to highlight.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.FeatureHighlighted

class ActionIconAddCell
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicActionIconCell(
    context,
    attributeSet,
    R.style.Style_Cell_Action_Add,
    defStyleAttr
), FeatureHighlighted {

    // Looked up on first access and cached, so every later read returns the same view.
    override val featureHighlightImage: ImageView by lazy { binding.labelIcon }
}
