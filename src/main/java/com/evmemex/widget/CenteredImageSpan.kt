/*
 * Centres an image span vertically in its line by stretching the font metrics around the drawable.
 * The drawable is held through a weak reference and is read from ImageSpan again only after that
 * reference has been cleared.
 */
package com.evmemex.widget

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * A class wrapper around ImageSpan to be able vertically center ImageSpan.
 *
 * It can be added by wrapping CharSequence with `SpannableString` & setting this wrapped span against textView.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    private var drawableCache: WeakReference<Drawable>? = null

    val cachedDrawable: Drawable?
        get() {
            var drawable: Drawable? = drawableCache?.get()
            if (drawable == null) {
                drawable = this@CenteredImageSpan.drawable
                drawableCache = WeakReference(drawable)
            }
            return drawable
        }

    override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = cachedDrawable
        if (drawable != null) {
            val rect: Rect = drawable.bounds
            if (fm != null) {
                // Splits the height difference evenly: a 40px drawable against ascent -20 and
                // descent 10 gives transY 5, so ascent becomes -25 and descent 15.
                val transY = (rect.height() - (fm.descent - fm.ascent)) / 2
                fm.descent += transY
                fm.bottom = fm.descent
                fm.ascent -= transY
                fm.top = fm.ascent
            }
            // Width is the bounds' right edge; without a drawable, ImageSpan's own sizing is used.
            return rect.right
        }

        return super.getSize(paint, text, start, end, fm)
    }

}
