/*
 * Builds the app's color theme from the fixed palette in RebarBaseColor. rebarSemanticColors fills
 * each RebarSemanticColor slot with a base color. materialColors then copies some of those
 * semantic slots into a Material light Colors set. LocalRebarSemanticColors is the composition
 * local through which composables read a semantic set. Top-level properties in one file are
 * initialized in textual order, so rebarSemanticColors is ready before materialColors reads it.
 * Reads of the local yield only Unspecified placeholders unless an ancestor provides a real set.
 */
package com.evmemex.compose.ui

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Arguments are passed in RebarSemanticColor's declared parameter order.
val LocalRebarSemanticColors = staticCompositionLocalOf {
    // The factory runs only when a composable reads the local with no provider above it. All 46
    // slots, the same count as in rebarSemanticColors, are Color.Unspecified, so such reads get a
    // placeholder instead of the real palette. Because the local is static, changing the provided
    // value recomposes the whole subtree under the provider, not only the readers.
    RebarSemanticColor(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
}

// Arguments are passed in RebarSemanticColor's declared parameter order.
val rebarSemanticColors: RebarSemanticColor = RebarSemanticColor(
    RebarBaseColor.FogColor,
    RebarBaseColor.PureWhiteColor,
    RebarBaseColor.SlateColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.AlphaSlateColor,
    RebarBaseColor.GhostColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.RedColor,
    RebarBaseColor.GhostColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.GhostColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.SlateColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.PureWhiteColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.OliveColor,
    RebarBaseColor.RedColor,
    RebarBaseColor.BlueColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.GoldColor,
    RebarBaseColor.OrangeColor,
    RebarBaseColor.BlackColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.GhostColor,
    RebarBaseColor.PureWhiteColor,
    RebarBaseColor.RedColor,
    RebarBaseColor.StormColor,
    RebarBaseColor.FogColor,
    RebarBaseColor.OrangeColor,
    RebarBaseColor.PureWhiteColor,
    RebarBaseColor.SecondaryVariantColor,
    RebarBaseColor.OliveColor,
    RebarBaseColor.OceanGreen,
    RebarBaseColor.LightSkyBlue,
    RebarBaseColor.LemonYellow,
    RebarBaseColor.WintergreenDream,
    RebarBaseColor.SanMarino,
    RebarBaseColor.Avocado,
    RebarBaseColor.NewSkyBlue
)

/**
 * Material has fewer roles than the semantic set, so several collapse. Primary and secondary share
 * primaryActionColor and primaryVariantColor, and background and surface share
 * primaryBackgroundColor. The on-colors for the filled roles (primary, secondary, error) use
 * reversedTextColor, while onBackground and onSurface use primaryTextColor. All twelve lightColors
 * arguments are given, so no Material default color is left.
 */
val materialColors: Colors = lightColors(
    primary = rebarSemanticColors.primaryActionColor,
    primaryVariant = rebarSemanticColors.primaryVariantColor,
    secondary = rebarSemanticColors.primaryActionColor,
    secondaryVariant = rebarSemanticColors.primaryVariantColor,
    background = rebarSemanticColors.primaryBackgroundColor,
    surface = rebarSemanticColors.primaryBackgroundColor,
    error = rebarSemanticColors.alertStateColor,
    onPrimary = rebarSemanticColors.reversedTextColor,
    onSecondary = rebarSemanticColors.reversedTextColor,
    onBackground = rebarSemanticColors.primaryTextColor,
    onSurface = rebarSemanticColors.primaryTextColor,
    onError = rebarSemanticColors.reversedTextColor
)
