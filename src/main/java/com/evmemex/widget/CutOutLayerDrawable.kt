/*
 * Draws a LayerDrawable's layers into an offscreen layer. Before drawing a layer that has a
 * registered cut-out, it erases a circle around that layer's bounds from the layers already drawn.
 * The DST_OUT paint does the erasing, and the saveLayer in draw keeps it inside these layers.
 */
package com.evmemex.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

open class CutOutLayerDrawable(vararg initial: Drawable) : LayerDrawable(initial) {

    /**
     * Keyed by drawable instance. Registering the same drawable again replaces its cut-out.
     */
    private val cutOutMap: MutableMap<Drawable, CutOut> = LinkedHashMap()

    private val cutOutPaint: Paint = Paint().apply {
        // Under DST_OUT only the paint's alpha matters, and this opaque color clears the area
        // fully.
        color = Color.YELLOW
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    sealed class CutOut(val sizeInPixel: Int) {
        class Circular(sizeInPixel: Int) : CutOut(sizeInPixel)
    }

    fun setCutOutForDrawable(drawable: Drawable, cutOut: CutOut) {
        cutOutMap[drawable] = cutOut
    }

    override fun draw(canvas: Canvas) {
        // The offscreen layer stops the erasing from punching through whatever is already on the
        // canvas beneath this drawable.
        val saveCount = canvas.saveLayer(null, null)
        (0 until numberOfLayers)
            .forEach {
                val drawable = getDrawable(it)
                // The cut happens before this layer draws, so it removes only earlier layers,
                // never the layer itself.
                cutOutMap[drawable]?.let {
                    cut(canvas, drawable, it)
                }
                drawable.draw(canvas)
            }
        canvas.restoreToCount(saveCount)
    }

    private fun cut(canvas: Canvas, drawable: Drawable, cutOut: CutOut) {
        val totalBounds = drawable.copyBounds()

        val bounds = totalBounds.toRectF()
        // Bounds of 0,0,40,40 with size 4 grow to -4,-4,44,44. That gives a centre of (20,20) and
        // a radius of (24+24)/2 = 24.
        bounds.left -= cutOut.sizeInPixel
        bounds.top -= cutOut.sizeInPixel
        bounds.right += cutOut.sizeInPixel
        bounds.bottom += cutOut.sizeInPixel

        when (cutOut) {
            is CutOut.Circular -> {
                // The radius averages the half width and the half height, so non-square bounds get
                // a circle between the two.
                canvas.drawCircle(
                    bounds.right - bounds.width() / 2,
                    bounds.bottom - bounds.height() / 2,
                    (bounds.width() / 2 + bounds.height() / 2) / 2,
                    cutOutPaint
                )
            }
        }
    }

    private fun Rect.toRectF(): RectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}
