/*
 * Composable pieces for the body of a screen: a centred title, an image scaled to its width, rows
 * that pair an icon with text, and a centred footer. Each takes the caller's Modifier and adds its
 * own padding or width to it. Spacing, colours and text styles all come from RebarTheme.
 */
package com.evmemex.qrcode.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.qrcode.R

@Composable
fun CanvasFooter(modifier: Modifier, @StringRes footerText: Int) {
    // fillMaxWidth is added to the caller's modifier so TextAlign.Center centres across the full
    // row, not just the text's own width.
    Text(
        text = stringResource(id = footerText),
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = RebarTheme.typography.subtitle1.copy(
            color = RebarTheme.colors.secondaryTextColor
        )
    )
}

@Composable
fun CanvasItem(
    modifier: Modifier,
    canvasItemData: CanvasItemData,
    iconColor: Color = RebarTheme.colors.highlightIconColor
) {
    // Top alignment keeps the icon beside the first line when the text wraps. The icon's
    // quarter-spacing top padding moves it down toward that line.
    Row(
        modifier = modifier
            .padding(vertical = RebarTheme.spacing.half),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = canvasItemData.icon),
            contentDescription = "",
            modifier = Modifier.padding(top = RebarTheme.spacing.quarter),
            tint = iconColor
        )
        Text(
            text = stringResource(id = canvasItemData.text),
            modifier = Modifier.padding(start = RebarTheme.spacing.default),
            style = RebarTheme.typography.body1
        )
    }
}

@Composable
fun CanvasTitle(modifier: Modifier, @StringRes titleText: Int) {
    // Unlike the footer, the title adds no width, so the centring is visible only if the caller's
    // modifier gives it more width than the text needs.
    Text(
        text = stringResource(id = titleText),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = RebarTheme.typography.headline5
    )
}

@Composable
fun CanvasImage(
    modifier: Modifier,
    @DrawableRes image: Int = R.drawable.ic_qr_code_error
) {
    // FillWidth scales the image to the width it is given and keeps its aspect ratio, so its
    // height follows that width. The bottom padding is added after the caller's modifier, which
    // puts the gap inside any size the caller sets.
    Image(
        painter = painterResource(id = image),
        contentDescription = null,
        modifier = modifier.padding(
            bottom = RebarTheme.spacing.plusHalf
        ),
        contentScale = ContentScale.FillWidth
    )
}
