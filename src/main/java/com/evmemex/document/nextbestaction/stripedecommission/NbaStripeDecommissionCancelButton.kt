/*
 * Draws the cancel action as a low-emphasis, full-width button that runs the given close callback
 * when tapped. The class is itself a composable function, so callers can hold it as a value and
 * invoke it during composition. The button stays disabled until the UI state holds a decommission
 * bucket.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.evmemex.invoice2goplus.R

class NbaStripeDecommissionCancelButton(
    private val uiState: NbaStripeDecommissionUiState,
    private val onCloseClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding is half spacing on top and default spacing at the bottom and both sides.
        // fillMaxWidth comes after the paddings, so the button fills only the width left inside
        // the side padding.
        ActionButton(
            modifier = Modifier
                .padding(
                    top = RebarTheme.spacing.half,
                    bottom = RebarTheme.spacing.default,
                )
                .padding(horizontal = RebarTheme.spacing.default)
                .fillMaxWidth(),
            label = stringResource(id = R.string.next_best_action_canvas_button_cancel),
            variant = ActionButtonVariant.LOW_EMPHASIS,
            enabled = uiState.decommissionBucket != null,
            onClick = onCloseClicked
        )
    }

}
