/*
 * Shows a short "Email Sent" toast each time it is composed and draws no UI.
 */
package com.evmemex.clientcomms.composer

import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun EmailSendResult() {
    Toast.makeText(LocalContext.current, "Email Sent", Toast.LENGTH_SHORT).show()
}
