package com.evmemex.gemini.foundation

import androidx.compose.ui.unit.Dp

/**
 * Layout dimensions shared by components.
 *
 * These are layout dimensions, not colors — not in SemanticColor system.
 */
data class Geometry(
    // Base component
    val tappableAreaMinSize: Dp,

    // Button geometry
    val actionButtonMinWidth: Dp,
    val actionButtonCornerRadius: Dp,
    val actionButtonMinIconWidth: Dp,
    val actionButtonBorderWidth: Dp,

    // Field borders
    val borderWidthNormal: Dp,
    val borderWidthFocused: Dp,
    val borderCornerRadius: Dp,
)
