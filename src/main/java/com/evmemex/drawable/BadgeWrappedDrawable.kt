/*
 * Overlays a count badge on another drawable by stacking the original as layer 0 and a private
 * BadgeDrawable as layer 1. Callers get an instance through wrap, which reuses an existing
 * wrapper, and then call setCount. The badge rebuilds its text and shape geometry whenever the
 * count or bounds change. It draws a filled pill with the number, a small dot for -1, or nothing.
 * Its paints are styled once at construction by following a chain of attributes from the theme to
 * the badge style to its text appearance.
 */
package com.evmemex.drawable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem
import com.fullstory.instrumentation.FSDraw
import com.evmemex.common.R
import com.evmemex.utils.getFontCompat

class BadgeWrappedDrawable private constructor(
    context: Context,
    wrapped: Drawable
) : LayerDrawable(arrayOf(wrapped, BadgeDrawable())) {

    companion object {

        /**
         * Returns the drawable itself when it is already a wrapper, so wrapping twice never stacks
         * a second badge.
         */
        fun wrap(context: Context, drawable: Drawable): BadgeWrappedDrawable {
            return drawable as? BadgeWrappedDrawable ?: BadgeWrappedDrawable(context, drawable)
        }

        /**
         * Yields null when the item has no icon; the wrapper is not assigned back to the item
         * here.
         */
        fun wrap(context: Context, menuItem: MenuItem): BadgeWrappedDrawable? {
            return menuItem.icon?.let { wrap(context, it) }
        }

    }

    /**
     * Layer 1 is the BadgeDrawable passed to the super constructor; this must stay above init,
     * since Kotlin runs initializers in textual order and init reads it.
     */
    private val badgeDrawable: BadgeDrawable by lazy { getDrawable(1) as BadgeDrawable }

    fun setCount(value: Int) {
        badgeDrawable.count = value
    }

    init {
        // Each lookup falls back only when its attribute is missing (-1): text defaults to white
        // at 15 px and the background to black, and every TypedArray is recycled after its apply
        // block.
        context.obtainStyledAttributes(R.styleable.BadgeWrappedDrawable).apply {
            getResourceId(R.styleable.BadgeWrappedDrawable_badgeWrappedDrawableStyle, -1)
                .takeIf { it != -1 }
                ?.let { stylesId ->
                    context.obtainStyledAttributes(stylesId, R.styleable.BadgeWrappedDrawableStyle).apply {
                        getResourceId(R.styleable.BadgeWrappedDrawableStyle_android_textAppearance, -1)
                            .takeIf { it != -1 }
                            ?.let { textAppearanceId ->
                                context.obtainStyledAttributes(textAppearanceId, R.styleable.BadgeWrappedDrawableTextAppearance).apply {
                                    badgeDrawable.textPaint.let {
                                        it.typeface = getFontCompat(
                                            context,
                                            R.styleable.BadgeWrappedDrawableTextAppearance_android_fontFamily
                                        )
                                        it.color = getColor(
                                            R.styleable.BadgeWrappedDrawableTextAppearance_android_textColor,
                                            Color.WHITE
                                        )
                                        it.textSize =
                                            getDimensionPixelSize(R.styleable.BadgeWrappedDrawableTextAppearance_android_textSize, 15)
                                                .toFloat()
                                    }
                                }.recycle()
                            }

                        badgeDrawable.bgPaint.color = getColor(R.styleable.BadgeWrappedDrawableStyle_bgColor, Color.BLACK)
                    }.recycle()
                }
        }.recycle()
    }

    private class BadgeDrawable(originalState: State? = null) : Drawable(), FSDraw {

        /**
         * Copying another State duplicates both Paints, so drawables built from one constant state
         * start with the same count but can restyle independently.
         */
        class State(other: State? = null) : ConstantState() {
            var count: Int = other?.count ?: 0
            val textPaint: Paint = other?.textPaint?.let { Paint(it) } ?: Paint().apply {
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }
            val bgPaint: Paint = other?.bgPaint?.let { Paint(it) } ?: Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
            }

            override fun newDrawable() = BadgeDrawable(this)
            override fun getChangingConfigurations() = 0
        }

        private val state = State(originalState)
        var count: Int
            get() = state.count
            set(value) {
                state.count = value
                onCountChange(value)
            }
        val textPaint get() = state.textPaint
        val bgPaint get() = state.bgPaint

        private var countText: String = ""
        private val countTextBounds = Rect()
        private var bgBounds = RectF()
        private var radius = 0f
        private var centerX = 0f
        private var centerY = 0f
        private var textY = 0f

        /**
         * A copied state may already hold a count, so geometry is rebuilt here; at zero the text
         * bounds stay empty until a count is set.
         */
        init {
            if (count != 0) {
                onCountChange(count)
            }
        }

        /**
         * Only count changes re-measure the text; bounds changes reuse the stored text bounds, so
         * paint changes take effect on the next count.
         */
        private fun onCountChange(newCount: Int) {
            countText = newCount.toString()
            textPaint.getTextBounds(countText, 0, countText.length, countTextBounds)
            updateBgBounds()
            invalidateSelf()
        }

        /**
         * Pins the badge to the top-right with a margin of half the text height on each side; e.g.
         * width 48 and text 5x10 give left 33, right 48, bottom 20, then 15 < 20 moves left to 28,
         * a 20x20 square with radius 10, centerX 38, centerY 10, textY 15.
         */
        private fun updateBgBounds() {
            bgBounds = RectF(
                bounds.width() - countTextBounds.width() - countTextBounds.height().toFloat(), // left
                0f, // top
                bounds.width().toFloat(), // right
                countTextBounds.height().toFloat() + countTextBounds.height() // bottom
            )
            if (bgBounds.width() < bgBounds.height()) { // make it circle not oval
                bgBounds.left -= (bgBounds.height() - bgBounds.width())
            }

            radius = bgBounds.height() / 2f
            centerX = bounds.width() - bgBounds.width() / 2f
            centerY = bgBounds.height() / 2f
            textY = centerY + 0 + countTextBounds.height() / 2f
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            updateBgBounds()
        }

        @SuppressLint("CanvasSize")
        override fun draw(canvas: Canvas) {
            // Moves the badge right and up by a sixth of the extra canvas size beyond the bounds;
            // a 72 px canvas over 48 px bounds gives insets of 4.
            val leftInset = (canvas.width - bounds.width()) / 6f
            val topInset = (canvas.height - bounds.height()) / 6f
            val usableBgBounds = RectF(bgBounds)
            usableBgBounds.offset(leftInset, -topInset)
            // Positive counts draw the pill and number, -1 draws a dot of half the radius at the
            // badge's top-right corner, and zero or other negatives draw nothing.
            when {
                count > 0 -> {
                    canvas.drawRoundRect(usableBgBounds, radius, radius, bgPaint)
                    canvas.drawText(countText, centerX + leftInset, textY - topInset, textPaint)
                }
                count == -1 -> {
                    // draw circle
                    canvas.drawCircle(
                        usableBgBounds.right - radius / 2f,
                        usableBgBounds.top + radius / 2f,
                        radius / 2f,
                        bgPaint
                    )
                }
                else -> {
                }
            }
        }

        /**
         * Alpha and colour filters are ignored, so the badge keeps its paint colours.
         */
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity() = PixelFormat.UNKNOWN
        override fun getConstantState() = state

    }

}
