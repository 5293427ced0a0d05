/*
 * Builds full-width Compose banners: a colored row with a message on the left and a tappable icon
 * on the right. The public error and info banners share one private layout and differ only in
 * background color. The error banner also accepts a string resource, which is resolved and
 * forwarded to the String overload. The banner keeps no state of its own, and what a tap does is
 * left to onClick.
 */
package com.evmemex.ftu.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.ftu.R

/**
 * Resolves descriptionRes to text during composition and delegates, so both error overloads render
 * the same way.
 */
@Composable
fun ErrorBanner(
    @StringRes descriptionRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes : Int = R.drawable.ic_close_black_24dp,
    @StringRes iconContentDescriptionRes : Int = R.string.ftu_payment_error_close,
) {
    ErrorBanner(
        description = stringResource(descriptionRes),
        onClick = onClick,
        modifier = modifier,
        iconRes = iconRes,
        iconContentDescriptionRes = iconContentDescriptionRes
    )
}

@Composable
fun ErrorBanner(
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes : Int = R.drawable.ic_close_black_24dp,
    @StringRes iconContentDescriptionRes : Int = R.string.ftu_payment_error_close,
) {
    // Uses the alert support color as the background, while text and icon colors come from the
    // theme's reversed colors inside Banner.
    Banner(description, onClick, rebarSemanticColors.alertSupportColor, modifier, iconRes, iconContentDescriptionRes)
}

/**
 * Shared layout for all banner kinds; both public callers pass every argument, so these defaults
 * apply only to direct calls.
 */
@Composable
private fun Banner(
    description: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes : Int = R.drawable.ic_close_black_24dp,
    @StringRes iconContentDescriptionRes : Int = R.string.ftu_payment_error_close,
) {
    // Background is applied after the caller's modifier, so any padding the caller adds sits
    // outside the colored area.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left after the icon button, so long text wraps
        // instead of pushing the icon off screen.
        Text(
            text = description,
            modifier = Modifier
                .padding(RebarTheme.spacing.default)
                .weight(1f),
            color = RebarTheme.colors.reversedTextColor
        )
        // Only the icon is clickable; tapping the text does nothing.
        IconButton(onClick = onClick) {
            // The tint replaces the drawable's own colors with the reversed icon color, keeping it
            // visible on the banner background.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(iconContentDescriptionRes),
                colorFilter = ColorFilter.tint(RebarTheme.colors.reversedIconColor)
            )
        }
    }
}

@Composable
fun InfoBanner(
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes : Int = R.drawable.ic_close_black_24dp,
    @StringRes iconContentDescriptionRes : Int = R.string.ftu_payment_error_close,
) {
    // Same layout as the error banner, differing only in its reversed background color.
    Banner(description, onClick, rebarSemanticColors.reversedBackgroundColor, modifier, iconRes, iconContentDescriptionRes)
}
