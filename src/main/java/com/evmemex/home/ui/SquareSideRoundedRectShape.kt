/*
 * Builds a Compose outline for a rectangle whose corners on one side are square and on the other
 * side use the given radius. createOutline receives the laid-out size and delegates to the private
 * path builder, which picks the corner radii from ModifiedSide and wraps the path in
 * Outline.Generic. Layout direction and density are ignored, so LEFT always means the physical
 * left edge, even in right-to-left layouts.
 */
package com.evmemex.home.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SquareSideRoundedRectShape(
    private val cornerRadius: CornerRadius,
    private val side: ModifiedSide
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            Outline.Generic(squareSideRoundedRectShapePath(size, cornerRadius, side))

    private fun squareSideRoundedRectShapePath(
        size: Size,
        cornerRadius: CornerRadius,
        side: ModifiedSide
    ): Path {
        return Path().apply {
            reset()
            addRoundRect(
                when(side) {
                    // LEFT squares the left corners: for a 100x40 size with radius 8, only the
                    // top-right and bottom-right corners are rounded.
                    ModifiedSide.LEFT -> RoundRect(
                        rect = size.toRect(),
                        topLeft = CornerRadius.Zero,
                        topRight = cornerRadius,
                        bottomRight = cornerRadius,
                        bottomLeft = CornerRadius.Zero
                    )
                    ModifiedSide.RIGHT -> RoundRect(
                        rect = size.toRect(),
                        topLeft = cornerRadius,
                        topRight = CornerRadius.Zero,
                        bottomRight = CornerRadius.Zero,
                        bottomLeft = cornerRadius
                    )
                }
            )
            close()
        }
    }

    enum class ModifiedSide {
        LEFT, RIGHT
    }
}
