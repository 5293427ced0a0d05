/*
 * Wraps the Material AlertDialog so callers pass plain strings and receive one callback that
 * reports which choice was made. A null title, message or negative label leaves that slot null, so
 * the dialog omits it, and all text is styled from RebarTheme.
 */
package com.evmemex.compose.common.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.evmemex.compose.ui.RebarTheme

/**
 * The confirm button reports true and the dismiss button false. By default, dismissing the dialog
 * any other way also reports false, unless the caller passes its own onDismissRequest.
 */
@Composable
fun I2gAlertDialog(
        title: String?,
        message: String?,
        positiveButton: String,
        negativeButton: String?,
        action: (Boolean) -> Unit,
        onDismissRequest: () -> Unit = { action(false) }
) {
    AlertDialog(
            onDismissRequest = onDismissRequest,

            confirmButton = {
                TextButton(
                        onClick = { action(true) }
                ) {
                    Text(
                            text = positiveButton.uppercase(),
                            style = RebarTheme.typography.button
                    )
                }
            },

            dismissButton = negativeButton?.let {
                {
                    // This button exists only when negativeButton is non-null, because let turns a
                    // null label into a null dismissButton slot.
                    TextButton(
                            onClick = { action(false) }
                    ) {
                        Text(
                                text = negativeButton.uppercase(),
                                style = RebarTheme.typography.button
                        )
                    }
                }
            },

            title = title?.let {
                {
                    // Uses the headline6 style with its weight forced to Normal.
                    Text(
                            text = title,
                            style = RebarTheme.typography.headline6
                                    .copy(fontWeight = FontWeight.Normal)
                    )
                }
            },
            text = message?.let {
                {
                    // With a null message the text slot is null, so the dialog shows no body.
                    Text(
                            text = message,
                            style = RebarTheme.typography.body1
                    )
                }
            }
    )
}
