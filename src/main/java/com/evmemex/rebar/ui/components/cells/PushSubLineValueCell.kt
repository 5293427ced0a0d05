/*
 * Extends BasicPushCell with a subtitle label and an aligned value label. Construction resolves
 * the text appearances of those two labels from styled attributes, and onData fills in the title,
 * subtitle and value.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout

/**
 * Can be used for a 2 line cell + aligned value
 */
class PushSubLineValueCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrInt: Int = 0,
    defStyleRes: Int = R.style.Style_Cell_Push_SubLineValue
) : BasicPushCell(context, attributeSet, defAttrInt, defStyleRes),
    ViewLayout<PushSubLineValueData> {

    init {
        // defStyleRes supplies the values that the layout and theme leave unset. The TypedArray is
        // recycled as soon as it has been read.
        context.obtainStyledAttributes(attributeSet, R.styleable.PushSubLineValueCell, defAttrInt, defStyleRes).apply {
            initAttributes(this)
            recycle()
        }
    }

    private fun initAttributes(array: TypedArray) {
        // Missing attributes fall back to the Rebar Body2 appearance for the subtitle and Body1
        // for the value. The title label's appearance is left unchanged here.
        setupUi(
            subLabelTextAppearance = array.getResourceId(
                R.styleable.PushSubLineValueCell_pushSubtitleTextAppearance,
                R.style.TextAppearance_Rebar_Body2
            ),
            valueTextAppearance = array.getResourceId(
                R.styleable.PushSubLineValueCell_pushValueTextAppearance,
                R.style.TextAppearance_Rebar_Body1
            )
        )
    }

    private fun setupUi(@StyleRes subLabelTextAppearance: Int, @StyleRes valueTextAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.subLabel, subLabelTextAppearance)
        TextViewCompat.setTextAppearance(binding.valueLabel, valueTextAppearance)
    }

    override fun onData(data: PushSubLineValueData) {
        // All three texts are replaced on every call, including empty ones.
        binding.titleLabel.text = data.title
        binding.subLabel.text = data.subtitle
        binding.valueLabel.text = data.value
    }
}
