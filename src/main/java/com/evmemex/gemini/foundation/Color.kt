package com.evmemex.gemini.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Static local, so reads are not tracked. Providing a different SemanticColor recomposes the whole
 * subtree under the provider, which is cheap here because palettes change rarely.
 */
public val LocalSemanticColor: ProvidableCompositionLocal<SemanticColor> =
    staticCompositionLocalOf {
        // Used only when no provider is above the caller. These arguments are positional, so their
        // count must stay equal to SemanticColor's parameter count (currently 32).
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
 * Named arguments keep this palette independent of SemanticColor's parameter order. Several roles
 * share one base color, for example Storm for backgroundSecondary, backgroundReverse and
 * iconOnColorDisabled.
 */
public val lightColors: SemanticColor = SemanticColor(
    textPrimary = BaseColor.Woodsmoke,
    textSecondary = BaseColor.Storm,
    textAccent = BaseColor.Raspberry,
    textReverse = BaseColor.White,
    textOnEdge = BaseColor.Woodsmoke,
    textLink = BaseColor.Azure,
    textPositive = BaseColor.Eucalyptus,
    textActive = BaseColor.Raspberry,
    backgroundPrimary = BaseColor.Ghost,
    backgroundSecondary = BaseColor.Storm,
    backgroundReverse = BaseColor.Storm,
    backgroundAccentPrimary = BaseColor.Ultramarine,
    backgroundAccentSecondary = BaseColor.Denim,
    backgroundAccentOutline = BaseColor.Ultramarine_T40,
    backgroundAccentText = BaseColor.White,
    backgroundActivePrimary = BaseColor.Raspberry,
    backgroundActiveSecondary = BaseColor.Burgundy,
    backgroundActiveOutline = BaseColor.Raspberry_T40,
    backgroundActiveText = BaseColor.White,
    borderPrimary = BaseColor.Ultramarine_T8,
    borderSecondary = BaseColor.Ultramarine_T16,
    borderActive = BaseColor.Raspberry_T16,
    iconOnColorPrimary = BaseColor.Ultramarine,
    iconOnColorSecondary = BaseColor.Denim,
    iconOnColorSelected = BaseColor.Ultramarine_T40,
    iconOnColorDisabled = BaseColor.Storm,
    iconOnColorPositive = BaseColor.Eucalyptus,
    iconOnColorActive = BaseColor.Raspberry,
    iconOnColorReverse = BaseColor.White,
    iconOnColorNavigation = BaseColor.Storm,
    separatorPrimary = BaseColor.Ultramarine,
    separatorSecondary = BaseColor.Raspberry
)

/**
 * Only iconOnColorReverse holds a concrete color. Every other role is Color.Unspecified, which
 * carries no color, so what it renders depends on how each consumer resolves Unspecified.
 */
public val darkColors: SemanticColor = SemanticColor(
    textPrimary = Color.Unspecified,
    textSecondary = Color.Unspecified,
    textAccent = Color.Unspecified,
    textReverse = Color.Unspecified,
    textOnEdge = Color.Unspecified,
    textLink = Color.Unspecified,
    textPositive = Color.Unspecified,
    textActive = Color.Unspecified,
    backgroundPrimary = Color.Unspecified,
    backgroundSecondary = Color.Unspecified,
    backgroundReverse = Color.Unspecified,
    backgroundAccentPrimary = Color.Unspecified,
    backgroundAccentSecondary = Color.Unspecified,
    backgroundAccentOutline = Color.Unspecified,
    backgroundAccentText = Color.Unspecified,
    backgroundActivePrimary = Color.Unspecified,
    backgroundActiveSecondary = Color.Unspecified,
    backgroundActiveOutline = Color.Unspecified,
    backgroundActiveText = Color.Unspecified,
    borderPrimary = Color.Unspecified,
    borderSecondary = Color.Unspecified,
    borderActive = Color.Unspecified,
    iconOnColorPrimary = Color.Unspecified,
    iconOnColorSecondary = Color.Unspecified,
    iconOnColorSelected = Color.Unspecified,
    iconOnColorDisabled = Color.Unspecified,
    iconOnColorPositive = Color.Unspecified,
    iconOnColorActive = Color.Unspecified,
    iconOnColorReverse = BaseColor.Woodsmoke,
    iconOnColorNavigation = Color.Unspecified,
    separatorPrimary = Color.Unspecified,
    separatorSecondary = Color.Unspecified
)
