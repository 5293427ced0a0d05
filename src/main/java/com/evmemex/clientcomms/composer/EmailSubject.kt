package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.evmemex.compose.ui.RebarTheme

/**
 * Shows the subject in one padded row, with a divider underneath; a null subject shows an empty row.
 */
@Composable
fun EmailSubject(subject: String?) {
    Text(
        text = subject.orEmpty(),
        modifier = Modifier
            .padding(RebarTheme.spacing.default)
            .semantics { contentDescription = subject.orEmpty() },
        style = RebarTheme.typography.body1
    )
    Divider()
}
