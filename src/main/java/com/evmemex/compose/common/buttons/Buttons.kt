/*
 * Builds four buttons on ActionButton. PrimaryButton and SecondaryButton each wrap it in
 * GeminiTheme and choose high or low emphasis. The two Bottom variants add full width to the
 * caller's modifier and delegate to them, passing text, click handler and enabled flag through
 * unchanged.
 */
package com.evmemex.compose.common.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant

@Composable
fun BottomPrimaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's own modifiers come
    // first in the chain.
    PrimaryButton(text, onClick, modifier.fillMaxWidth(), enabled)
}

@Composable
fun BottomSecondaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true
) {
    SecondaryButton(text, onClick, modifier.fillMaxWidth(), enabled)
}

@Composable
fun PrimaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true
) {
    // Wrapping in GeminiTheme here makes ActionButton render inside that theme wherever this
    // button is placed.
    GeminiTheme {
        ActionButton(
            modifier,
            text,
            ActionButtonVariant.HIGH_EMPHASIS,
            enabled,
            onClick
        )
    }
}

@Composable
fun SecondaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true
) {
    GeminiTheme {
        ActionButton(
            modifier,
            text,
            ActionButtonVariant.LOW_EMPHASIS,
            enabled,
            onClick
        )
    }
}
