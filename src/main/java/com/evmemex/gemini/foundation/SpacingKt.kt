/*
 * Supplies a concrete spacing scale and a composition local that passes a Spacing down the Compose
 * tree; Java sees both as members of the class SpacingKt.
 */
@file:JvmName("SpacingKt")

package com.evmemex.gemini.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each step is 8dp times its multiplier, so spacing3x is 3 × 8 = 24dp and spacingHalf is 4dp.
 */
val spacings = Spacing(
    spacingHalf = 4.dp,
    spacing1x = 8.dp,
    spacing1nHalf = 12.dp,
    spacing2x = 16.dp,
    spacing3x = 24.dp,
    spacing4x = 32.dp,
    spacing5x = 40.dp,
    spacing8x = 64.dp,
    spacing12x = 96.dp,
)

// Every spacing stays unspecified until a theme provides real values.
val LocalSpacing: ProvidableCompositionLocal<Spacing> = staticCompositionLocalOf {
    // This default is built only when LocalSpacing is read with no provider above the reader.
    Spacing(
        spacingHalf = Dp.Unspecified,
        spacing1x = Dp.Unspecified,
        spacing1nHalf = Dp.Unspecified,
        spacing2x = Dp.Unspecified,
        spacing3x = Dp.Unspecified,
        spacing4x = Dp.Unspecified,
        spacing5x = Dp.Unspecified,
        spacing8x = Dp.Unspecified,
        spacing12x = Dp.Unspecified
    )
}
