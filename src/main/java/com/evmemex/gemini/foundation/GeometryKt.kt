/*
 * Supplies Geometry to Compose UI through a static CompositionLocal, whose fallback sets every
 * dimension to Dp.Unspecified, and separately defines the concrete dimensions in geometries.
 * Components reading LocalGeometry get real sizes only inside a CompositionLocalProvider that
 * supplies a value such as geometries.
 */
package com.evmemex.gemini.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Geometry CompositionLocal — provides layout dimensions.
 *
 * No light/dark differentiation — geometry values are static.
 */

val LocalGeometry: ProvidableCompositionLocal<Geometry> = staticCompositionLocalOf {
    // The factory runs only when a reader has no provider above it, so a missing provider shows up
    // as unspecified sizes.
    Geometry(
        tappableAreaMinSize = Dp.Unspecified,
        actionButtonMinWidth = Dp.Unspecified,
        actionButtonCornerRadius = Dp.Unspecified,
        actionButtonMinIconWidth = Dp.Unspecified,
        actionButtonBorderWidth = Dp.Unspecified,
        borderWidthNormal = Dp.Unspecified,
        borderWidthFocused = Dp.Unspecified,
        borderCornerRadius = Dp.Unspecified,
    )
}

/** Standard geometry values. */
val geometries: Geometry = Geometry(
    tappableAreaMinSize = 44.dp,
    actionButtonMinWidth = 112.dp,
    actionButtonCornerRadius = 4.dp,
    actionButtonMinIconWidth = 24.dp,
    actionButtonBorderWidth = 1.5.dp,
    borderWidthNormal = 1.dp,
    borderWidthFocused = 2.dp,
    borderCornerRadius = 4.dp,
)
