/*
 * Builds a rounded-rectangle label background whose corner radius and stroke width come from
 * dimension resources. The stroke color defaults to the fill color, so the border blends in unless
 * another color is given.
 */
package com.evmemex.drawable

import android.graphics.drawable.GradientDrawable
import com.evmemex.bindColor
import com.evmemex.bindDimenPixelSize
import com.evmemex.invoice2goplus.R

class LabelBgDrawable(
    bgColorRes: Int,
    strokeColorRes: Int = bgColorRes
) : GradientDrawable() {

    private val cornerRadiusPx: Int by bindDimenPixelSize(R.dimen.label_bg_corner_radius)
    private val strokeWidthPx: Int by bindDimenPixelSize(R.dimen.label_bg_stroke_width)

    private val bgColor: Int by bindColor(bgColorRes)
    private val strokeColor: Int by bindColor(strokeColorRes)

    /**
     * Each delegated value is first read inside this block, so the drawable is fully styled when
     * the constructor returns.
     */
    init {
        shape = RECTANGLE
        cornerRadius = cornerRadiusPx.toFloat()
        setColor(bgColor)
        setStroke(strokeWidthPx, strokeColor)
    }
}
