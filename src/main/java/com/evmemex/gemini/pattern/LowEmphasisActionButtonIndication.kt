/*
 * A Compose Indication that draws the button content and then lays a faint tint of the given color
 * over it while the interaction source reports hover or focus. rememberUpdatedInstance collects
 * the hover and focus States and wraps them, with the color State, in one remembered instance.
 * That instance reads all three States when it draws, so changes redraw it without building a new
 * instance.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.evmemex.gemini.pattern

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class LowEmphasisActionButtonIndication(
    val color: State<Color>
) : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        val isHovered = interactionSource.collectIsHoveredAsState()
        val isFocused = interactionSource.collectIsFocusedAsState()

        // Keyed only on interactionSource, so recomposition reuses the instance; it stays current
        // because it holds States rather than plain values.
        return remember(interactionSource) {
            ActionButtonIndicationInstance(color = color, isFocused = isFocused, isHovered = isHovered)
        }
    }

    private class ActionButtonIndicationInstance(
        private val color: State<Color>,
        private val isFocused: State<Boolean>,
        private val isHovered: State<Boolean>,
    ) : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            // The content is drawn first so the tint sits on top of it rather than under it.
            drawContent()

            if (isFocused.value || isHovered.value) {
                drawRect(
                    color = color.value.copy(alpha = 0.1f),
                    size = size
                )
            }
        }
    }
}
