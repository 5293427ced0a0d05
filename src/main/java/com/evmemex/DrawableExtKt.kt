/*
 * Drawable helpers for rendering to a bitmap, tinting through DrawableCompat, insetting inside a
 * one-layer LayerDrawable, and sizing to a font's top or to a fixed square. processDrawable
 * combines sizing with optional tinting.
 */
@file:JvmName("DrawableExtKt")

package com.evmemex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import kotlin.math.abs
import kotlin.math.roundToInt

val Drawable.bitmap: Bitmap
    get() {
        // A BitmapDrawable hands back the bitmap it holds. Any other drawable needs positive
        // intrinsic sizes, because createBitmap rejects zero or -1.
        if (this is BitmapDrawable) {
            return bitmap
        } else {
            // Other drawables are rendered in white at their intrinsic size
            return Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                .also { bitmap ->
                    val canvas = Canvas(bitmap)
                    setBounds(0, 0, canvas.width, canvas.height)
                    // SRC_IN keeps only the drawable's alpha shape and paints every visible pixel
                    // white. This filter and the bounds stay set on this drawable afterwards.
                    setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    draw(canvas)
                }
        }
    }

fun Drawable.setTintCompat(@ColorInt tintColor: Int) =
    DrawableCompat.setTint(this, tintColor)

fun Drawable.wrapAndSetTintCompat(@ColorInt tintColor: Int): Drawable {
    val drawable = DrawableCompat.wrap(this)
    drawable.setTintCompat(tintColor)
    return drawable
}

/**
 * A null receiver gives null. The rect's right and bottom are inset amounts, not coordinates.
 */
fun Drawable?.wrapWithLayerInset(rect: Rect): Drawable? =
    this?.let { LayerDrawable(arrayOf(it)).apply { setLayerInset(0, rect.left, rect.top, rect.right, rect.bottom) } }

fun Drawable.setBoundsFromFontMetrics(fontMetrics: Paint.FontMetricsInt) {
    // Width follows the aspect ratio. For a 24x12 drawable and a top of -14, the bounds become
    // 28x14.
    val aspectRatio: Float = intrinsicWidth.toFloat() / intrinsicHeight
    val height = abs(fontMetrics.top)
    setBounds(0, 0, (height * aspectRatio).roundToInt(), height)
}

/**
 * A drawableSize of 16 sets bounds 0,0,16,16. Bounds go on the original before wrapping, and a
 * wrapped copy is returned only when a tint is given.
 */
fun Drawable.processDrawable(
        @ColorInt tintColor: Int?,
        drawableSize: Int? = null
): Drawable =
        apply { bounds = Rect(0, 0, drawableSize ?: intrinsicWidth, drawableSize ?: intrinsicHeight) }
                .let { if (tintColor != null) wrapAndSetTintCompat(tintColor) else this }
