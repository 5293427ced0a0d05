/*
 * Supplies the two composer action rows: a full-width primary button that only forwards clicks to
 * onSendClicked, and a text button that starts the edit screen for a result. The edit button keeps
 * a remembered flag that the result callback sets. Once the flag is true, the composable also
 * renders EmailSendResult and closes the composer through onCloseComposer. A null editIntent
 * leaves the edit button without effect.
 */
package com.evmemex.clientcomms.composer

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

@Composable
fun SendEmailButton(onSendClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(RebarTheme.spacing.default, RebarTheme.spacing.half)
    ) {
        Button(
            onClick = onSendClicked,
            modifier = Modifier
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = RebarTheme.colors.primaryActionColor
            ),
            content = { Text(text = stringResource(R.string.composer_to_send_email)) }
        )
    }
}

@Composable
fun EditEmailButton(editIntent: Intent?, onCloseComposer: () -> Unit) {
    // Starts false and survives recomposition. Only the launcher callback sets it, so closing
    // depends on an edit screen having returned.
    var shouldFinishComposer by remember { mutableStateOf(false) }
    // Whatever the edit screen returns, the composer is finished afterwards
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        shouldFinishComposer = true
    }
    Row(
        modifier = Modifier
            .padding(RebarTheme.spacing.default, RebarTheme.spacing.half)
    ) {
        TextButton(
            onClick = { editIntent?.let { launcher.launch(it) } },
            modifier = Modifier
                .fillMaxWidth(),
            content = {
                Text(
                    text = stringResource(R.string.composer_to_edit_invoice),
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )
    }
    // This runs during composition and the flag is never reset here; the close runs once in an
    // effect, so later recompositions do not call onCloseComposer again.
    if (shouldFinishComposer) {
        // Rendered in the same pass that starts the close, below the action row.
        EmailSendResult()
        LaunchedEffect(Unit) { onCloseComposer() }
    }
}
