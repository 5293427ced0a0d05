/*
 * Draws a fixed-size oval label, filled and stroked, with its text centered inside. The text size
 * is found on the first draw by growing it in half-pixel steps, then reused on later draws.
 */
package com.evmemex.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

import com.evmemex.bindColor
import com.evmemex.bindDimenPixelSize
import com.evmemex.invoice2goplus.R

class DeferredSignupLabelDrawable(
        private val text: CharSequence,
        private val width: Int,
        private val height: Int,
        bgColorRes: Int,
        textColorRes: Int,
        strokeColorRes: Int = bgColorRes
) : GradientDrawable() {

    private val cornerRadiusPx by bindDimenPixelSize(R.dimen.label_bg_corner_radius)
    private val strokeWidthPx by bindDimenPixelSize(R.dimen.label_bg_stroke_width)
    private val textPaddingPx by bindDimenPixelSize(R.dimen.default_margin_three_quarter)

    private val bgColor by bindColor(bgColorRes)
    private val strokeColor by bindColor(strokeColorRes)
    private val textColor by bindColor(textColorRes)

    private val textPaint: Paint = Paint().apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        setStroke(strokeWidthPx, textColor)
    }

    /**
     * Null until the first draw. After that it holds the bounds measured at the chosen text size,
     * and textPaint keeps that size.
     */
    private var textBounds: Rect? = null

    init {
        shape = OVAL
        cornerRadius = cornerRadiusPx.toFloat()
        setColor(bgColor)
        setStroke(strokeWidthPx, strokeColor)
        // Bounds are set to width by height at construction, so the oval has a size before any
        // caller sets bounds.
        bounds = Rect(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (textBounds == null) {
            textBounds = findTextSize(textPaint.textSize)
        }
        val xPos = width / 2
        // Adding half the measured text height to the vertical center moves the baseline down so
        // the glyphs sit centered. Horizontal centering comes from Paint.Align.CENTER on xPos.
        val yPos = height / 2 + textBounds!!.height() / 2
        canvas.drawText(text.toString(), xPos.toFloat(), yPos.toFloat(), textPaint)
    }

    // Grows the text size until the text fills the height minus the padding.
    private fun findTextSize(currentSize: Float): Rect {
        val bounds = Rect()
        textPaint.textSize = currentSize
        textPaint.getTextBounds(text.toString(), 0, text.length, bounds)
        // Recurses in 0.5 steps, starting from the paint's current size. For example, with height
        // 40 and padding 12 it returns the bounds at the first size whose text height reaches 28.
        return if (bounds.height() < height - textPaddingPx) {
            findTextSize(currentSize + 0.5f)
        } else {
            bounds
        }
    }
}
