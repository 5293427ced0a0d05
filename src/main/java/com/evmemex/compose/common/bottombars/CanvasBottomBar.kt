/*
 * Lays out a primary button above a secondary button in a plain column, resolves both labels from
 * string resource ids, and forwards each click to its own callback. Unlike BottomBar, it adds no
 * surface, elevation or padding, so the caller's modifier alone decides size, placement and
 * background.
 */
package com.evmemex.compose.common.bottombars

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.ui.RebarTheme

@Composable
fun CanvasTwoButtonBottomBar(
    modifier: Modifier,
    @StringRes
    primaryButtonText: Int,
    primaryButtonClicked: () -> Unit,
    @StringRes
    secondaryButtonText: Int,
    secondaryButtonClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomPrimaryButton(
            text = stringResource(id = primaryButtonText),
            onClick = primaryButtonClicked
        )
        // The column uses Top arrangement with no built-in spacing, so this half-step spacer is
        // the only gap between the two buttons.
        Spacer(Modifier.size(RebarTheme.spacing.half))
        BottomSecondaryButton(
            text = stringResource(id = secondaryButtonText),
            onClick = secondaryButtonClicked
        )
    }
}
