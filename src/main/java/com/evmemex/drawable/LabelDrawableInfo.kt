/*
 * Turns a pair of colour resources into a rounded rectangle background, building a new
 * GradientDrawable on each toDrawable call.
 */
package com.evmemex.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.evmemex.bindColor
import com.evmemex.bindDimenPixelSize
import com.evmemex.jobs.R

/**
 * Equality and hashing cover only the two resource ids, not the resolved colours or sizes;
 * omitting the stroke colour gives a border matching the fill.
 */
data class LabelDrawableInfo(
    private val bgColorRes: Int,
    private val strokeColorRes: Int = bgColorRes
) {
    private val _cornerRadius by bindDimenPixelSize(R.dimen.label_bg_corner_radius)
    private val strokeWidth by bindDimenPixelSize(R.dimen.label_bg_stroke_width)
    private val bgColor by bindColor(bgColorRes)
    private val strokeColor by bindColor(strokeColorRes)

    fun toDrawable(): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = _cornerRadius.toFloat()
            setColor(bgColor)
            setStroke(strokeWidth, strokeColor)
        }
    }
}
