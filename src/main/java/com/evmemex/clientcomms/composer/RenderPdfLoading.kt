/*
 * Shows a spinner next to a text label taken from the document_prepare_invoice string resource,
 * centered in the available space. When showProgressBar is false nothing is emitted, so the caller
 * hides the indicator by recomposing with false.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

@Composable
fun RenderPdfLoading(showProgressBar: Boolean) {
    if (showProgressBar) {
        // The Box fills the parent so that the row is centered vertically. The Row fills the full
        // width, so its content starts at the left edge and is not centered horizontally.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(RebarTheme.spacing.default),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CircularProgressIndicator(modifier = Modifier.padding(RebarTheme.spacing.default))
                // This child is aligned to the center of the spinner, which overrides the Row's
                // Top alignment, and it fills the width left over after the spinner.
                Text(
                    text = stringResource(R.string.document_prepare_invoice),
                    modifier = Modifier
                        .padding(RebarTheme.spacing.default)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    style = RebarTheme.typography.body1
                )
            }
        }
    }
}
