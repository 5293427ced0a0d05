package com.evmemex.compose.ui

import androidx.compose.runtime.Composable

/**
 * Provides access to the colors, typography and other styles in the rebar design system.
 * This class is a facade for these styles.
 */
object RebarTheme {
    /**
     * Each getter reads .current, so it must be called during composition and returns the nearest
     * provided value or the Local's default.
     */
    val colors: RebarSemanticColor
        @Composable get() = LocalRebarSemanticColors.current
    val typography: RebarTypography
        @Composable get() = LocalRebarTypography.current
    val shapes: RebarShapes
        @Composable
        get() = LocalRebarShapes.current
    val spacing: RebarSpacing
        @Composable
        get() = LocalRebarSpacing.current

    val dimens: RebarDimens
        @Composable
        get() = LocalRebarDimens.current
}
