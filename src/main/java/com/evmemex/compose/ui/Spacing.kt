/*
 * Defines the rebar spacing scale: an unspecified fallback for the composition local and the
 * concrete dp steps around a 16.dp default.
 */
package com.evmemex.compose.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Unspecified fallback for reads with no provider; twoAndHalf takes its default, Unspecified times
 * 2.5, which stays unspecified.
 */
val LocalRebarSpacing = staticCompositionLocalOf {
    RebarSpacing(
        none = Dp.Unspecified,
        default = Dp.Unspecified,
        half = Dp.Unspecified,
        quarter = Dp.Unspecified,
        threeQuarter = Dp.Unspecified,
        plusHalf = Dp.Unspecified,
        double = Dp.Unspecified,
        triple = Dp.Unspecified,
        oneEighth = Dp.Unspecified
    )
}

/**
 * twoAndHalf is omitted, so it becomes 16.dp * 2.5 = 40.dp.
 */
val rebarSpacing = RebarSpacing(
    none = 0.dp,
    default = 16.dp,
    half = 8.dp,
    quarter = 4.dp,
    threeQuarter = 12.dp,
    plusHalf = 24.dp,
    double = 32.dp,
    triple = 48.dp,
    oneEighth = 2.dp
)
