/*
 * Shows an error or empty state for the QR page as a rounded, theme-coloured card, holding a
 * centred icon and up to two optional centred text lines. The card sits inside a column that fills
 * the space it is given and can scroll vertically. The caller passes drawable and string resource
 * ids, not loaded images or text, and these are resolved here.
 */
package com.evmemex.qrcode.pages.showqr.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmemex.compose.ui.RebarTheme

@Composable
fun QrCodeError(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    @DrawableRes stateIcon: Int,
    stateIconSize: Dp = 52.dp,
    @StringRes textLine1: Int?,
    textLine1Style: TextStyle = RebarTheme.typography.body2,
    @StringRes textLine2: Int?,
    textLine2Style: TextStyle = RebarTheme.typography.body2,
) {
    // The caller's modifier comes first, so its constraints apply before this component's own
    // padding, fill and scroll.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The card sits between spacers weighted 0.2 above and 0.3 below, so when there is spare
        // height, less of it goes above the card than below.
        Spacer(modifier = Modifier.weight(0.2F))
        // Modifier order matters: the first horizontal padding insets the card from the screen
        // edges, the background is painted inside that inset, and the last padding insets the
        // content within the painted card.
        Column(
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.double)
                .background(
                    color = RebarTheme.colors.secondaryBackgroundColor,
                    shape = RoundedCornerShape(RebarTheme.spacing.default),
                )
                .padding(horizontal = RebarTheme.spacing.threeQuarter, vertical = 80.dp),
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(stateIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(stateIconSize)
                    .align(Alignment.CenterHorizontally)
            )
            // A null id leaves out both the text and the spacer before it, so no empty gap
            // remains. For example, if textLine1 is null and textLine2 is set, the card shows the
            // icon, one spacer, then the second line.
            if (textLine1 != null) {
                Spacer(modifier = Modifier.size(RebarTheme.spacing.default))
                Text(
                    text = stringResource(textLine1),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textLine1Style
                )
            }
            if (textLine2 != null) {
                Spacer(modifier = Modifier.size(RebarTheme.spacing.default))
                Text(
                    text = stringResource(textLine2),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textLine2Style
                )
            }
        }
        Spacer(modifier = Modifier.weight(0.3F))
    }
}
