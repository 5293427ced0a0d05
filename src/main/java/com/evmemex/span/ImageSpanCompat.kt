/*
 * Builds ImageSpans through two factories: one wraps a drawable that is already prepared, and the
 * other loads a drawable resource and sizes it to a TextView's font metrics before wrapping it.
 */
package com.evmemex.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.evmemex.getDrawableCompat
import com.evmemex.setBoundsFromFontMetrics

class ImageSpanCompat private constructor(drawable: Drawable, verticalAlignment: Int) :
    ImageSpan(drawable, verticalAlignment) {

    companion object {

        fun from(drawable: Drawable, verticalAlignment: Int): ImageSpan {
            return ImageSpanCompat(drawable, verticalAlignment)
        }

        fun from(textView: TextView, @DrawableRes drawableResId: Int, verticalAlignment: Int): ImageSpan {
            val context = textView.context
            // A missing resource throws a RuntimeException that includes the resource id, so no
            // span is ever built without a drawable.
            val drawable = context.getDrawableCompat(drawableResId)
                ?: throw RuntimeException("Drawable resource not found: $drawableResId")

            val fm = textView.paint.fontMetricsInt
            drawable.setBoundsFromFontMetrics(fm)

            return from(drawable, verticalAlignment)
        }
    }
}
