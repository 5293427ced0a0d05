/*
 * Holds the five colors an action button uses and picks one for its current state in Compose. The
 * background depends only on whether the button is enabled. The foreground also follows the press
 * state of the given InteractionSource, and disabled takes priority over pressed. Each result
 * comes back as a State from rememberUpdatedState, so callers keep one State object that updates
 * when the inputs change.
 */
package com.evmemex.gemini.pattern

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
internal data class ActionButtonColors(
    private val normalBackgroundColor: Color,
    private val normalForegroundColor: Color,
    private val pressedForegroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledForegroundColor: Color
) {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                normalBackgroundColor
            } else {
                disabledBackgroundColor
            }
        )
    }

    @Composable
    fun foregroundColor(
        enabled: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val isPressed = interactionSource.collectIsPressedAsState()
        return rememberUpdatedState(
            if (!enabled) {
                disabledForegroundColor
            } else if (isPressed.value) {
                pressedForegroundColor
            } else {
                normalForegroundColor
            }
        )
    }
}
