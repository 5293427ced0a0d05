/*
 * Shows a modal dialog with an indeterminate spinner beside a message while work is in progress,
 * and lets the caller choose which gestures may dismiss it and what happens when dismissal is
 * requested.
 */
package com.evmemex.compose.common.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmemex.compose.common.R
import com.evmemex.compose.ui.RebarTheme

/**
 * By default only the back button can request dismissal, and onDismissRequest does nothing, so the
 * dialog stays up until the caller stops composing it.
 */
@Composable
fun ProgressDialog(
    loadingText: String = stringResource(R.string.loading_dot_dot_dot),
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    onDismissRequest: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // Modifier order matters here: the outer padding insets the rounded background from the
        // dialog edges, and the inner padding keeps the spinner and text clear of the rounded
        // border.
        Row(
            Modifier.fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.half)
                .background(
                    color = RebarTheme.colors.primaryBackgroundColor,
                    shape = RoundedCornerShape(RebarTheme.dimens.cardRadius)
                )
                .padding(RebarTheme.spacing.plusHalf),
            horizontalArrangement = Arrangement.spacedBy(RebarTheme.spacing.plusHalf),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the indicator spins indefinitely.
            CircularProgressIndicator(
                color = RebarTheme.colors.brandSupportColor
            )
            // The text sits after the spinner, vertically centred with it.
            Text(text = loadingText)
        }

    }
}
