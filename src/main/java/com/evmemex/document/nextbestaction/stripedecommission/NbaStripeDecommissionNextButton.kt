/*
 * Draws the next action as a high-emphasis, full-width button that runs the given setup callback
 * when tapped. The class is a composable function value, like the cancel button.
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

class NbaStripeDecommissionNextButton(
    private val uiState: NbaStripeDecommissionUiState,
    private val onSetupClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Enabled on the same rule as the cancel button, so both buttons turn on together once a
        // bucket is present. Top padding here is the full default spacing.
        ActionButton(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.default)
                .padding(horizontal = RebarTheme.spacing.default)
                .fillMaxWidth(),
            label = stringResource(id = R.string.next_best_action_canvas_button_next),
            variant = ActionButtonVariant.HIGH_EMPHASIS,
            enabled = uiState.decommissionBucket != null,
            onClick = onSetupClicked
        )
    }

}
