package com.evmemex.gemini.foundation

import androidx.compose.ui.graphics.Color

/**
 * Semantic color tokens.
 *
 * Naming convention: {category}{Interaction?}{Inverse?}{State?}
 *
 * Categories: foreground, background, text, icon, divider, lozenge, surface, border
 * Interactions: interactive, destructive
 * No interaction token: meaning is static (dividers, lozenges, text, icons)
 *
 * Examples:
 *   foregroundInteractiveNormal  → foreground.interactive.normal
 *   backgroundInteractiveHover   → background.interactive.hover
 *   backgroundInteractiveActive  → background.interactive.active
 *   textPrimary                  → text.primary  (no interaction — static meaning)
 *   iconInfo                     → icon.info     (no interaction — static meaning)
 */
data class SemanticColor(
    // Text
    val textPrimary: Color,
    val textSecondary: Color,
    val textCritical: Color,
    val textPrimaryInverse: Color,

    // Icon
    val iconPrimary: Color,
    val iconInfo: Color,
    val iconSuccess: Color,
    val iconCritical: Color,

    // Divider
    val dividerRegular: Color,
    val dividerHeavy: Color,
    val dividerRegularInverse: Color,

    // Foreground — interactive
    val foregroundInteractiveNormal: Color,     // foreground.interactive.normal
    val foregroundInteractiveActive: Color,     // foreground.interactive.active
    val foregroundInteractiveDisabled: Color,   // foreground.interactive.disabled
    val foregroundInteractiveInverseNormal: Color, // foreground.interactive.inverseNormal

    // Foreground — destructive
    val foregroundDestructiveNormal: Color,     // foreground.destructive.normal
    val foregroundDestructiveActive: Color,     // foreground.destructive.active
    val foregroundDestructiveDisabled: Color,   // foreground.destructive.disabled

    // Background — interactive
    val backgroundInteractiveNormal: Color,     // background.interactive.normal
    val backgroundInteractiveHover: Color,      // background.interactive.hover
    val backgroundInteractiveActive: Color,     // background.interactive.active

    // Background — destructive
    val backgroundDestructiveActive: Color,      // background.destructive.active

    // Background — inverse interactive
    val backgroundInteractiveInverseNormal: Color,    // background.interactive.inverseNormal
    val backgroundInteractiveInverseActive: Color,    // background.interactive.inverseActive
    val backgroundInteractiveInverseDisabled: Color,  // background.interactive.inverseDisabled

    // Lozenge
    val lozengeNeutral: Color,
    val lozengePositive: Color,
    val lozengeNegative: Color,

    // Surface
    val surfaceBase: Color,

    // Border (field states)
    val borderNormal: Color,
    val borderFocused: Color,
    val borderError: Color,
)
