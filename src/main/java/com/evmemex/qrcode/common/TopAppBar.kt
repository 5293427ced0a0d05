/*
 * Draws a Material top app bar with a tinted leading icon button, an optional title from a string
 * resource, and caller-supplied actions, taking colors, icon and elevation defaults from
 * RebarTheme.
 */
package com.evmemex.qrcode.common

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.qrcode.R

/**
 * The title is a string resource id; when it is null the title slot renders nothing. The default
 * values read RebarTheme, so they are resolved in the caller's composition.
 */
@Composable
fun TopAppBarComponent(
    modifier: Modifier,
    title: Int? = null,
    backgroundColor: Color = RebarTheme.colors.primaryBackgroundColor,
    onCloseClicked: () -> Unit = {},
    @DrawableRes closeIcon: Int = R.drawable.ic_arrow_back_black_24dp,
    contentDescription: String? = null,
    closeIconTint: Color = RebarTheme.colors.primaryActionColor,
    elevation: Dp = RebarTheme.dimens.toolbarElevation,
    actions: @Composable () -> Unit = {},
) {
    // An overlong title is cut off with an ellipsis rather than wrapping.
    TopAppBar(
        title = {
            if (title != null) Text(text = stringResource(title), overflow = TextOverflow.Ellipsis)
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onCloseClicked
            ) {
                // A null contentDescription makes accessibility services treat this icon as
                // decorative.
                Icon(
                    painter = painterResource(id = closeIcon),
                    contentDescription = contentDescription,
                    tint = closeIconTint
                )
            }
        },
        actions = { actions() },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
