/*
 * Builds a checkbox background that shows a half-transparent outlined oval when unchecked and a
 * filled oval with a white checkmark when checked, reporting the icon dimension as its intrinsic
 * size.
 */
package com.evmemex.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindDrawable
import com.evmemex.jobs.R
import com.evmemex.wrapAndSetTintCompat

class BulkCheckBgDrawable(context: Context) : StateListDrawable() {

    private val strokeWidth by bindDimenPixelSize(R.dimen.bulk_check_bg_stroke_width)
    private val strokeColor by bindColorFromAttribute(R.attr.secondaryActionColor, context)
    private val unCheckedBgColor by bindColorFromAttribute(R.attr.secondaryBackgroundColor, context)
    private val checkedBgColor by bindColorFromAttribute(R.attr.successIconColor, context)
    private val checkmarkDrawable by bindDrawable(R.drawable.ic_check_black_24dp)
    private val size by bindDimenPixelSize(R.dimen.icon_size)

    override fun getIntrinsicWidth(): Int = size
    override fun getIntrinsicHeight(): Int = size

    init {
        val uncheckedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(strokeWidth, strokeColor)
            setColor(unCheckedBgColor)
            // 128 of 255 renders the unchecked circle at about half opacity.
            alpha = 128
        }
        val checkedDrawable = LayerDrawable(
            arrayOf(
                GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(checkedBgColor) },
                checkmarkDrawable.wrapAndSetTintCompat(Color.WHITE)
            )
        ).apply {
            // inset the checkmark layer by half of the extra 25% of size
            val checkmarkSizeRatio = 1.25f
            // With a 24 px size this is 30 - 24 = 6, so the checkmark is inset 3 px on every side.
            val spaceReduction = (size * checkmarkSizeRatio - size)
            val inset = Math.round(spaceReduction / 2f)
            setLayerInset(1, inset, inset, inset, inset)
        }

        // States are matched in insertion order and the empty set matches everything, so the
        // checked entry must be added first.
        addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        addState(intArrayOf(), uncheckedDrawable)
    }

}
