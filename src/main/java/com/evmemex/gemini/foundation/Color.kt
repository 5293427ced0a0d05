/*
 * Declares the composition local that carries the active SemanticColor, plus the two sets that
 * GeminiTheme chooses between. Components read roles such as textPrimary or borderFocused from
 * whichever set is provided instead of picking BaseColor values directly. The light set maps every
 * role to a palette color, while the dark set assigns a concrete color only to surfaceBase.
 */
package com.evmemex.gemini.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The local is static, so Compose does not track individual reads. Changing the provided set
 * recomposes the whole content of the provider, which suits a value that rarely changes.
 */
public val LocalSemanticColor: ProvidableCompositionLocal<SemanticColor> =
    staticCompositionLocalOf {
        // This default applies only when no GeminiTheme is above the reader. Every role is
        // Color.Unspecified here, and the arguments are positional, so a new SemanticColor
        // parameter without a default needs another entry in this list.
        SemanticColor(
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        )
    }

/**
 * Named arguments keep this mapping independent of parameter order. Roles reuse base colors, for
 * example Ultramarine for the normal interactive foreground, the inverse background and the
 * focused border. Disabled states use the 40% variants, and hover or active backgrounds use the 8%
 * and 16% overlays.
 */
public val lightColors: SemanticColor = SemanticColor(
    textPrimary = BaseColor.Woodsmoke,
    textSecondary = BaseColor.Storm,
    textCritical = BaseColor.Raspberry,
    textPrimaryInverse = BaseColor.White,
    iconPrimary = BaseColor.Woodsmoke,
    iconInfo = BaseColor.Azure,
    iconSuccess = BaseColor.Eucalyptus,
    iconCritical = BaseColor.Raspberry,
    dividerRegular = BaseColor.Ghost,
    dividerHeavy = BaseColor.Storm,
    dividerRegularInverse = BaseColor.Storm,
    foregroundInteractiveNormal = BaseColor.Ultramarine,
    foregroundInteractiveActive = BaseColor.Denim,
    foregroundInteractiveDisabled = BaseColor.Ultramarine_T40,
    foregroundInteractiveInverseNormal = BaseColor.White,
    foregroundDestructiveNormal = BaseColor.Raspberry,
    foregroundDestructiveActive = BaseColor.Burgundy,
    foregroundDestructiveDisabled = BaseColor.Raspberry_T40,
    backgroundInteractiveNormal = BaseColor.White,
    backgroundInteractiveHover = BaseColor.Ultramarine_T8,
    backgroundInteractiveActive = BaseColor.Ultramarine_T16,
    backgroundDestructiveActive = BaseColor.Raspberry_T16,
    backgroundInteractiveInverseNormal = BaseColor.Ultramarine,
    backgroundInteractiveInverseActive = BaseColor.Denim,
    backgroundInteractiveInverseDisabled = BaseColor.Ultramarine_T40,
    lozengeNeutral = BaseColor.Storm,
    lozengePositive = BaseColor.Eucalyptus,
    lozengeNegative = BaseColor.Raspberry,
    surfaceBase = BaseColor.White,
    borderNormal = BaseColor.Storm,
    borderFocused = BaseColor.Ultramarine,
    borderError = BaseColor.Raspberry
)

/**
 * Apart from surfaceBase, each role here is Color.Unspecified, so code that reads it under
 * darkTheme = true receives no concrete color. Such code can check isSpecified or use takeOrElse.
 */
public val darkColors: SemanticColor = SemanticColor(
    textPrimary = Color.Unspecified,
    textSecondary = Color.Unspecified,
    textCritical = Color.Unspecified,
    textPrimaryInverse = Color.Unspecified,
    iconPrimary = Color.Unspecified,
    iconInfo = Color.Unspecified,
    iconSuccess = Color.Unspecified,
    iconCritical = Color.Unspecified,
    dividerRegular = Color.Unspecified,
    dividerHeavy = Color.Unspecified,
    dividerRegularInverse = Color.Unspecified,
    foregroundInteractiveNormal = Color.Unspecified,
    foregroundInteractiveActive = Color.Unspecified,
    foregroundInteractiveDisabled = Color.Unspecified,
    foregroundInteractiveInverseNormal = Color.Unspecified,
    foregroundDestructiveNormal = Color.Unspecified,
    foregroundDestructiveActive = Color.Unspecified,
    foregroundDestructiveDisabled = Color.Unspecified,
    backgroundInteractiveNormal = Color.Unspecified,
    backgroundInteractiveHover = Color.Unspecified,
    backgroundInteractiveActive = Color.Unspecified,
    backgroundDestructiveActive = Color.Unspecified,
    backgroundInteractiveInverseNormal = Color.Unspecified,
    backgroundInteractiveInverseActive = Color.Unspecified,
    backgroundInteractiveInverseDisabled = Color.Unspecified,
    lozengeNeutral = Color.Unspecified,
    lozengePositive = Color.Unspecified,
    lozengeNegative = Color.Unspecified,
    surfaceBase = BaseColor.Woodsmoke,
    borderNormal = Color.Unspecified,
    borderFocused = Color.Unspecified,
    borderError = Color.Unspecified
)
