/*
 * Renders one error string in the middle of the available space, inside a full-width row styled
 * with the theme's body1 text and default spacing.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evmemex.compose.ui.RebarTheme

@Composable
fun EmailComposerSimpleErrorMessage(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The row's Top alignment does not apply to the text, which overrides it with its own
        // CenterVertically align.
        Row(
            modifier = Modifier.fillMaxWidth().padding(RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Padding is applied here and again on the row, so the text sits two default spacings
            // in from each edge.
            Text(
                modifier =
                    Modifier
                        .padding(RebarTheme.spacing.default)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                text = message,
                style = RebarTheme.typography.body1,
            )
        }
    }
}
