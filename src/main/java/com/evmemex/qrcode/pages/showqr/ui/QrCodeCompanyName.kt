/*
 * Shows the company name as a centered headline across a full-width row, or renders nothing when
 * the name is null or blank.
 */
package com.evmemex.qrcode.pages.showqr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeCompanyName(
    modifier: Modifier = Modifier,
    name: String?
) {
    // Skipping the Row for a blank name reserves no empty space, and the "CompanyName" test tag is
    // then absent.
    if (!name.isNullOrBlank()) {
        Row(
            modifier = modifier.testTag("CompanyName"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Filling the width lets TextAlign.Center center the text even though the Row arranges
            // from the start.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                style = RebarTheme.typography.headline6,
                textAlign = TextAlign.Center
            )
        }
    }
}
