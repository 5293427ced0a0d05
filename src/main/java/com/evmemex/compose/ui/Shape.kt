/*
 * Supplies rebar corner shapes: a square-cornered fallback for the composition local, the rounded
 * rebar set, and a Material Shapes built from that set.
 */
package com.evmemex.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Zero-radius default, read only when no shapes are provided.
 */
val LocalRebarShapes = staticCompositionLocalOf {
    RebarShapes(RoundedCornerShape(0f), RoundedCornerShape(0f), RoundedCornerShape(0f))
}

val rebarShapes = RebarShapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Copies rebarShapes so Material components get matching corners.
 */
internal val materialShapes = Shapes(
    small = rebarShapes.small,
    medium = rebarShapes.medium,
    large = rebarShapes.large
)
