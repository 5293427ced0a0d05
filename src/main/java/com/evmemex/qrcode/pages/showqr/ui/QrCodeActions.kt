/*
 * Renders the QR code screen's bottom primary button, showing the given string resource as its
 * label and calling onDoneClicked on tap.
 */
package com.evmemex.qrcode.pages.showqr.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeActions(
    modifier: Modifier = Modifier,
    @StringRes ctaText: Int,
    onDoneClicked: () -> Unit
) {
    // Theme spacing is added as padding on top of whatever the caller's modifier already sets.
    BottomPrimaryButton(
        stringResource(ctaText),
        onDoneClicked,
        modifier.padding(RebarTheme.spacing.plusHalf)
    )
}
