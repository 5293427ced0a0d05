/*
 * Provides the Rebar colors, typography, shapes, spacing and dimens as composition locals, then
 * wraps the content in a MaterialTheme built from the matching Material values, so both kinds of
 * theme lookup resolve inside.
 */
package com.evmemex.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun RebarTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalRebarSemanticColors provides rebarSemanticColors,
        LocalRebarTypography provides rebarTypography,
        LocalRebarShapes provides rebarShapes,
        LocalRebarSpacing provides rebarSpacing,
        LocalRebarDimens provides rebarDimens
    ) {
        MaterialTheme(
            colors = materialColors,
            typography = materialTypography,
            shapes = materialShapes,
            content = content
        )
    }
}
