/*
 * Draws a button with a single action, whose look is chosen by an ActionButtonVariant.
 * ActionButton asks the private helpers for the minimum width, padding, colors, border and press
 * indication, and each helper picks its value with a when over the variant. The results are
 * layered as modifiers on a Box, and the label sits centered in a Row inside it. One
 * MutableInteractionSource is shared by the clickable modifier and the foreground color lookup, so
 * both see the same interactions.
 */
package com.evmemex.gemini.pattern

import androidx.compose.foundation.Indication
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmemex.gemini.GeminiTheme

/**
 * The ActionButton allows your users to take an action. It contains only one action.
 *
 * The [label] text uses the accent16 style of [GeminiTheme.fonts].
 *
 * @param variant The [ActionButtonVariant]s determine the visual emphasis of your ActionButton.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    label: String,
    variant: ActionButtonVariant,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. Clickable emits interactions into it
    // and foregroundColor reads from it, so the two must be given this one instance.
    val interactionSource = remember { MutableInteractionSource() }

    // Both minimum sizes are applied to the Box and again to the Row. The minimum height is always
    // the tappable-area size, and for LOW_EMPHASIS and DESTRUCTIVE the minimum width is that same
    // size too.
    val defaultMinWidth = defaultMinWidth(variant)
    val minimumTappableAreaSize = GeminiTheme.geometries.tappableAreaMinSize

    val contentPadding = contentPadding(variant)
    val buttonColors = buttonColors(variant)
    // Both colors are read through .value at each use. The single foregroundColor value feeds both
    // the border stroke and the label text, so they always match.
    val backgroundColor = buttonColors.backgroundColor(enabled)
    val foregroundColor = buttonColors.foregroundColor(enabled, interactionSource)
    val shape = RoundedCornerShape(GeminiTheme.geometries.actionButtonCornerRadius)

    // Order of modifiers matters here. The border takes the shape itself before clip, then
    // background and the clickable's indication come after clip, so both are bounded by the
    // rounded corners.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .defaultMinSize(defaultMinWidth, minimumTappableAreaSize)
            .border(borderStroke(variant)
                .invoke(foregroundColor.value), shape)
            .clip(shape)
            .background(backgroundColor.value)
            .clickable(
                interactionSource = interactionSource,
                indication = indication(variant),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
    ) {
        // defaultMinSize comes before padding, so the minimum covers the padded size rather than
        // the label alone. For HIGH_EMPHASIS, spacing2x on each side counts toward
        // actionButtonMinWidth instead of adding to it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .defaultMinSize(defaultMinWidth, minimumTappableAreaSize)
                .padding(contentPadding)
        ) {
            Text(
                text = label,
                color = foregroundColor.value,
                style = GeminiTheme.fonts.accent16
            )
        }
    }
}

/**
 * Returns a factory instead of a BorderStroke so ActionButton can pass in the foreground color
 * after resolving it. Only MEDIUM_EMPHASIS gets a visible stroke, and the other variants get a
 * zero-width stroke that ignores the color.
 */
@Composable
private fun borderStroke(variant: ActionButtonVariant): (Color) -> BorderStroke {
    val width = GeminiTheme.geometries.actionButtonBorderWidth

    return when (variant) {
        ActionButtonVariant.MEDIUM_EMPHASIS -> { color: Color -> BorderStroke(width, color) }
        ActionButtonVariant.HIGH_EMPHASIS,
        ActionButtonVariant.LOW_EMPHASIS,
        ActionButtonVariant.DESTRUCTIVE -> { _ -> BorderStroke(0.dp, Color.Unspecified) }
    }
}

/**
 * HIGH_EMPHASIS and MEDIUM_EMPHASIS use actionButtonMinWidth as their width floor. LOW_EMPHASIS
 * and DESTRUCTIVE use tappableAreaMinSize, so their width floor equals their height floor.
 */
@Composable
private fun defaultMinWidth(variant: ActionButtonVariant): Dp{
    return when (variant) {
        ActionButtonVariant.HIGH_EMPHASIS -> GeminiTheme.geometries.actionButtonMinWidth
        ActionButtonVariant.MEDIUM_EMPHASIS -> GeminiTheme.geometries.actionButtonMinWidth
        ActionButtonVariant.LOW_EMPHASIS -> GeminiTheme.geometries.tappableAreaMinSize
        ActionButtonVariant.DESTRUCTIVE -> GeminiTheme.geometries.tappableAreaMinSize
    }
}

/**
 * PaddingValues takes the horizontal value first, then the vertical. The two variants with a
 * transparent background drop horizontal padding to 0.dp and keep spacing1x vertically.
 */
@Composable
private fun contentPadding(variant: ActionButtonVariant): PaddingValues{
    return when (variant) {
        ActionButtonVariant.HIGH_EMPHASIS -> PaddingValues(GeminiTheme.spacings.spacing2x, GeminiTheme.spacings.spacing1x)
        ActionButtonVariant.MEDIUM_EMPHASIS -> PaddingValues(GeminiTheme.spacings.spacing2x, GeminiTheme.spacings.spacing1x)
        ActionButtonVariant.LOW_EMPHASIS -> PaddingValues(0.dp, GeminiTheme.spacings.spacing1x)
        ActionButtonVariant.DESTRUCTIVE -> PaddingValues(0.dp, GeminiTheme.spacings.spacing1x)
    }
}

/**
 * ActionButtonColors takes its five colors by position, so the order of arguments decides which
 * color serves which state. LOW_EMPHASIS and DESTRUCTIVE pass Color.Transparent in both background
 * positions, so they never paint a fill whether enabled or not.
 */
@Composable
private fun buttonColors(variant: ActionButtonVariant): ActionButtonColors{
    return when (variant) {
        ActionButtonVariant.HIGH_EMPHASIS -> ActionButtonColors(
            GeminiTheme.colors.backgroundInteractiveInverseNormal,
            GeminiTheme.colors.foregroundInteractiveInverseNormal,
            GeminiTheme.colors.foregroundInteractiveInverseNormal,
            GeminiTheme.colors.backgroundInteractiveInverseDisabled,
            GeminiTheme.colors.foregroundInteractiveInverseNormal
        )
        ActionButtonVariant.MEDIUM_EMPHASIS -> ActionButtonColors(
            GeminiTheme.colors.backgroundInteractiveNormal,
            GeminiTheme.colors.foregroundInteractiveNormal,
            GeminiTheme.colors.foregroundInteractiveActive,
            GeminiTheme.colors.backgroundInteractiveNormal,
            GeminiTheme.colors.foregroundInteractiveDisabled
        )
        ActionButtonVariant.LOW_EMPHASIS -> ActionButtonColors(
            Color.Transparent,
            GeminiTheme.colors.foregroundInteractiveNormal,
            GeminiTheme.colors.foregroundInteractiveActive,
            Color.Transparent,
            GeminiTheme.colors.foregroundInteractiveDisabled,
        )
        ActionButtonVariant.DESTRUCTIVE -> ActionButtonColors(
            Color.Transparent,
            GeminiTheme.colors.foregroundDestructiveNormal,
            GeminiTheme.colors.foregroundDestructiveActive,
            Color.Transparent,
            GeminiTheme.colors.foregroundDestructiveDisabled
        )
    }
}

/**
 * The two filled variants use the library ripple tinted with an active background color.
 * LOW_EMPHASIS and DESTRUCTIVE use the custom indication, tinted with their normal foreground
 * color.
 */
@Composable
private fun indication(variant: ActionButtonVariant): Indication{
    return when (variant) {
        ActionButtonVariant.HIGH_EMPHASIS -> ripple(color = GeminiTheme.colors.backgroundInteractiveInverseActive)
        ActionButtonVariant.MEDIUM_EMPHASIS -> ripple(color = GeminiTheme.colors.backgroundInteractiveActive)
        ActionButtonVariant.LOW_EMPHASIS -> rememberLowEmphasisActionButtonRipple(GeminiTheme.colors.foregroundInteractiveNormal)
        ActionButtonVariant.DESTRUCTIVE -> rememberLowEmphasisActionButtonRipple(GeminiTheme.colors.foregroundDestructiveNormal)
    }
}

/**
 * indication always passes a color, so the Color.Unspecified default is not reached from this
 * file.
 */
@Composable
private fun rememberLowEmphasisActionButtonRipple(
    color: Color = Color.Unspecified
): Indication {
    // The indication is created once and reads the latest color through the state
    val rippleColor = rememberUpdatedState(color)
    // remember has no keys, so this instance lives for the whole composition. Without
    // rememberUpdatedState it would keep the first color it was given.
    return remember { LowEmphasisActionButtonIndication(rippleColor) }
}
