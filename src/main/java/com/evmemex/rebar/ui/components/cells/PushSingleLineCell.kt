package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.utils.StyleWrapper

/**
 * Component for a single line push cell
 * - Supports following attributes:
 *      - android:text          - Sets title of Cell
 *      - android:textAppearance  - Set Title text appearance
 *      - android:textColor     - Sets color for the text
 */
class PushSingleLineCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrInt: Int = 0
) : MaterialTextView(
    StyleWrapper(context, R.style.Style_Cell_Push_SingleLine),
    attributeSet,
    defAttrInt
), ViewLayout<PushSingleLineCellData> {

    /**
     * Only the text changes. Appearance and colour stay as set by the cell style and the XML
     * attributes.
     */
    override fun onData(data: PushSingleLineCellData) {
        this.text = data.title
    }
}
