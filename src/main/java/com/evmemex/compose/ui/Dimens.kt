/*
 * Holds the theme's size values. rebarDimens is the real set, and LocalRebarDimens is the
 * composition local that carries it, whose default holds only Dp.Unspecified until a provider
 * supplies a set.
 */
package com.evmemex.compose.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalRebarDimens = staticCompositionLocalOf {
    RebarDimens(
        cardElevation = Dp.Unspecified,
        cardRadius = Dp.Unspecified,
        cardRadiusDouble = Dp.Unspecified,
        toolbarElevation = Dp.Unspecified,
        dividerThickness = Dp.Unspecified,
        defaultCellHeight = Dp.Unspecified
    )
}

val rebarDimens: RebarDimens = RebarDimens(
    cardElevation = 4.dp,
    cardRadius = 4.dp,
    cardRadiusDouble = 8.dp,
    toolbarElevation = 1.dp,
    dividerThickness = 1.dp,
    defaultCellHeight = 56.dp
)
