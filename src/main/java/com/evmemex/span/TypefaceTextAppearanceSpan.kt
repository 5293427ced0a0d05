/*
 * Applies a text appearance style that is looked up through a theme attribute. On top of that
 * style it forces the style's own font family, and it can also force a text color taken from a
 * separate theme attribute.
 */
package com.evmemex.span

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes
import com.evmemex.getColorFromAttribute
import com.evmemex.getResIdFromAttribute
import com.evmemex.utils.getFontCompat

class TypefaceTextAppearanceSpan(
    context: Context,
    appearanceRes: Int,
    @AttrRes textColorAttributeRes: Int? = null
) :
    TextAppearanceSpan(context, context.getResIdFromAttribute(appearanceRes)) {

    /**
     * Only fontFamily is requested from the resolved style, so index 0 is that attribute; if
     * getFontCompat returns null, Typeface.DEFAULT is used, and the typed array is recycled after
     * the read.
     */
    private val overriddenTypeface: Typeface =
        context.obtainStyledAttributes(
            context.getResIdFromAttribute(appearanceRes),
            intArrayOf(android.R.attr.fontFamily)
        )
            .run {
                (getFontCompat(context, 0) ?: Typeface.DEFAULT)
                    .also { recycle() }
            }

    /**
     * Stays null when no color attribute is passed, and in that case the appearance's own color is
     * left as it is.
     */
    private val overriddenTextColor = textColorAttributeRes?.let {
        context.getColorFromAttribute(textColorAttributeRes)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = overriddenTypeface
        super.updateDrawState(ds)
        // Runs after super, so this color replaces whatever the appearance set; the color is
        // chosen for the paint's drawable state and falls back to 0 (transparent) when nothing
        // matches.
        overriddenTextColor?.let { ds.color = it.getColorForState(ds.drawableState, 0) }
    }

    override fun updateMeasureState(ds: TextPaint) {
        super.updateMeasureState(ds)
        // Assigned after super, so the overriding font replaces whatever typeface the appearance
        // set for measuring.
        ds.typeface = overriddenTypeface
    }
}
