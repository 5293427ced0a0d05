/*
 * Builds a layered home-action icon: one or three oval rings, an optional bubble drawable
 * (optionally greyscale) and up to two corner satellites. The companion builds the layer list in a
 * fixed order before the superclass constructor runs. Afterwards, index getters recompute each
 * layer's position from the same Configuration flags. The init block then insets every layer and
 * registers circular cut-outs. All sizes come from dimension resources, scaled by the ratio of the
 * bubble's intrinsic width to the nominal icon size.
 */
package com.evmemex.drawable

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

import com.evmemex.bindDimen
import com.evmemex.getColorCompat
import com.evmemex.getDrawableCompat
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.CutOutLayerDrawable

class HomeActionDrawable(context: Context, private val configuration: HomeActionDrawable.Configuration) : CutOutLayerDrawable(
        *constructDrawableLayers(configuration, context).toTypedArray()
) {

    data class Configuration(
            val drawTripleOuterRing: Boolean,
            val drawBubble: Boolean,
            val bubbleIsGreyScale: Boolean,
            val drawBottomRightSatellite: Boolean,
            val drawTopLeftSatellite: Boolean,
            val outerRingColor: Int,
            val bubbleRes: Int,
            val bottomRightSatelliteRes: Int,
            val topLeftSatelliteRes: Int
    )

    companion object {
        /**
         * The order here is ring, optional two extra rings, bubble, bottom-right satellite,
         * top-left satellite, and the index getters below depend on it. A resource that resolves
         * to null is skipped. That shifts every later layer down one slot, which the getters do
         * not account for.
         */
        fun constructDrawableLayers(configuration: HomeActionDrawable.Configuration, context: Context): List<Drawable> {
            val layers = mutableListOf<Drawable>()
            layers.add(ShapeDrawable().apply {
                shape = OvalShape()
                paint.color = context.getColorCompat(configuration.outerRingColor)
            })
            // All three rings are the same solid oval in the same color. The rings only appear as
            // separate rings through the different insets and cut-outs applied in setupOuterRing.
            if (configuration.drawTripleOuterRing) {
                layers.add(ShapeDrawable().apply {
                    shape = OvalShape()
                    paint.color = context.getColorCompat(configuration.outerRingColor)
                })
                layers.add(ShapeDrawable().apply {
                    shape = OvalShape()
                    paint.color = context.getColorCompat(configuration.outerRingColor)
                })
            }
            if (configuration.drawBubble) {
                context.getDrawableCompat(configuration.bubbleRes)?.let { drawable ->
                    layers.add(if (configuration.bubbleIsGreyScale) {
                        // mutate() is called before the color filter is set, so the greyscale
                        // filter is applied to this instance. Saturation 0 turns the bubble into
                        // shades of grey.
                        drawable.mutate().apply {
                            val matrix = ColorMatrix()
                            matrix.setSaturation(0f)
                            colorFilter = ColorMatrixColorFilter(matrix)
                        }
                    } else {
                        drawable
                    })
                }
            }
            if (configuration.drawBottomRightSatellite) {
                context.getDrawableCompat(configuration.bottomRightSatelliteRes)?.let { layers.add(it) }
            }
            if (configuration.drawTopLeftSatellite) {
                context.getDrawableCompat(configuration.topLeftSatelliteRes)?.let { layers.add(it) }
            }
            return layers
        }
    }

    private val _drawableSize by bindDimen(R.dimen.home_action_size)
    private val _outerRingWidth by bindDimen(R.dimen.home_action_ring_size)
    private val _extraOuterRingWidth by bindDimen(R.dimen.home_action_ring_new_size)
    private val _extraOuterRingSpacing by bindDimen(R.dimen.home_action_ring_spacing)
    private val _satelliteSize by bindDimen(R.dimen.home_action_satellite_size)
    private val _cutOutSize by bindDimen(R.dimen.home_action_cutout_size)
    /**
     * Room for two extra rings plus their spacing. A single ring inset by this amount lands where
     * the third ring sits in the triple layout.
     */
    private val _baseInset = (_extraOuterRingWidth +
            _extraOuterRingSpacing) *
            2

    /**
     * For example, a bubble with an intrinsic width of 96 px and a home_action_size of 48 gives a
     * ratio of 2, which doubles every size below. Without a bubble the ratio is 1.
     */
    private val drawableRatio = if (configuration.drawBubble) bubbleDrawable.intrinsicWidth.toFloat() / _drawableSize else 1f
    private val outerRingWidth = (_outerRingWidth * drawableRatio).toInt()
    private val extraOuterRingWidth = (_extraOuterRingWidth * drawableRatio).toInt()
    private val extraOuterRingSpacing = (_extraOuterRingSpacing * drawableRatio).toInt()
    private val satelliteSize = (_satelliteSize * drawableRatio).toInt()
    private val cutOutSize = (_cutOutSize * drawableRatio).toInt()
    private val baseInset = (_baseInset * drawableRatio).toInt()

    /**
     * This must run after the scaled fields above, because each setup step reads them.
     */
    init {
        setupOuterRing()
        setupBubble()
        setupSatellites()
    }

    private fun setupOuterRing() {
        if (configuration.drawTripleOuterRing) {
            // The ring at index 0 stays at full bounds. The second ring is inset by one ring width
            // plus one spacing, and the third ring (below) by two, which produces concentric
            // rings.
            setLayerInset(
                    secondOuterRingIndex,
                    (extraOuterRingWidth + extraOuterRingSpacing),
                    (extraOuterRingWidth + extraOuterRingSpacing),
                    (extraOuterRingWidth + extraOuterRingSpacing),
                    (extraOuterRingWidth + extraOuterRingSpacing)
            )
            setCutOutForDrawable(secondOuterRingDrawable, CutOut.Circular(extraOuterRingSpacing))
            setLayerInset(
                    thirdOuterRingIndex,
                    2 * (extraOuterRingWidth + extraOuterRingSpacing),
                    2 * (extraOuterRingWidth + extraOuterRingSpacing),
                    2 * (extraOuterRingWidth + extraOuterRingSpacing),
                    2 * (extraOuterRingWidth + extraOuterRingSpacing)
            )
            setCutOutForDrawable(thirdOuterRingDrawable, CutOut.Circular(extraOuterRingSpacing))
        } else {
            // With a single ring, it is pushed in by the full baseInset, so the icon keeps the
            // same outer footprint as the triple-ring layout.
            setLayerInset(
                    outerRingIndex,
                    baseInset,
                    baseInset,
                    baseInset,
                    baseInset
            )
        }
    }

    private fun setupBubble() {
        if (!configuration.drawBubble) return
        // The bubble sits inside the ring, with cutOutSize of extra inset matching the width of
        // its circular cut-out.
        setLayerInset(
                bubbleIndex,
                baseInset + outerRingWidth + cutOutSize,
                baseInset + outerRingWidth + cutOutSize,
                baseInset + outerRingWidth + cutOutSize,
                baseInset + outerRingWidth + cutOutSize
        )
        setCutOutForDrawable(bubbleDrawable, CutOut.Circular(cutOutSize))
    }

    // Places the satellites on the 45 degree diagonal of the bubble.
    private fun setupSatellites() {
        val inset = baseInset + outerRingWidth + cutOutSize
        // Without a bubble, the unscaled icon size is used in place of the bubble's intrinsic
        // width.
        val bubbleRegion = (if (configuration.drawBubble) bubbleDrawable.intrinsicWidth else _drawableSize.toInt()) + inset
        val bubbleRadius = bubbleRegion / 2
        val satelliteRadius = satelliteSize / 2
        val angle = 45f
        // cos 45° ≈ 0.7071 projects a radius onto each axis, placing each satellite's center on
        // the diagonal.
        val angleSin = Math.cos(Math.toRadians(angle.toDouble()))
        val startMargin = bubbleRadius - satelliteRadius
        val startX = (startMargin * angleSin).toInt() + bubbleRadius
        val endMargin = bubbleRadius + satelliteRadius
        // Worked example: with bubbleRegion 100 and satelliteSize 20, bubbleRadius is 50 and
        // satelliteRadius is 10. Then startX = (40 × 0.7071).toInt() + 50 = 78, and endX = 100 −
        // 50 − (60 × 0.7071).toInt() = 8.
        val endX = bubbleRegion - bubbleRadius - (endMargin * angleSin).toInt()
        if (configuration.drawBottomRightSatellite) {
            // Large left and top insets with small right and bottom insets push the first
            // satellite toward the bottom-right corner. The second satellite swaps them to move
            // toward the top-left.
            setLayerInset(
                    firstSatelliteIndex,
                    startX, startX, endX, endX
            )
            setCutOutForDrawable(firstSatelliteDrawable, CutOut.Circular(cutOutSize))
        }
        if (configuration.drawTopLeftSatellite) {
            setLayerInset(
                    secondSatelliteIndex,
                    endX, endX, startX, startX
            )
            setCutOutForDrawable(secondSatelliteDrawable, CutOut.Circular(cutOutSize))
        }
    }

    /**
     * Without triple rings, this index collapses to 0, and so does thirdOuterRingIndex. With
     * triple rings, the three rings occupy indices 0, 1 and 2.
     */
    private val secondOuterRingIndex: Int
        get() = if (configuration.drawTripleOuterRing) outerRingIndex + 1 else outerRingIndex

    private val thirdOuterRingIndex: Int
        get() = if (configuration.drawTripleOuterRing) secondOuterRingIndex + 1 else secondOuterRingIndex

    /**
     * This gives 1 for a single ring and 3 for triple rings. The value is computed even when no
     * bubble exists, in which case it points at the first satellite's slot.
     */
    private val bubbleIndex
        get() = thirdOuterRingIndex + 1

    private val firstSatelliteIndex
        get() = if (configuration.drawBubble) bubbleIndex + 1 else bubbleIndex

    /**
     * The top-left satellite follows the bottom-right one only when that one was added. Otherwise
     * it takes the first satellite's slot.
     */
    private val secondSatelliteIndex
        get() = if (configuration.drawBottomRightSatellite) firstSatelliteIndex + 1 else firstSatelliteIndex

    private val secondOuterRingDrawable: Drawable
        get() = getDrawable(secondOuterRingIndex)

    private val thirdOuterRingDrawable: Drawable
        get() = getDrawable(thirdOuterRingIndex)

    private val outerRingIndex: Int
        get() = 0

    private val bubbleDrawable: Drawable
        get() = getDrawable(bubbleIndex)

    private val firstSatelliteDrawable: Drawable
        get() = getDrawable(firstSatelliteIndex)

    private val secondSatelliteDrawable: Drawable
        get() = getDrawable(secondSatelliteIndex)
}
