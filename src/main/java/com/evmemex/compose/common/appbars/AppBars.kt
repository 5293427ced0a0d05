/*
 * Wraps the Material TopAppBar so each screen gets RebarTheme's primary background and toolbar
 * elevation. It also supplies close and back navigation icons that share the primary action tint
 * and run the caller's onClick.
 */
package com.evmemex.compose.common.appbars

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme

/**
 * The screens' app bar: title and navigation icon on the primary background, with the toolbar
 * elevation of RebarTheme.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    // The call is fully qualified because this function is itself named TopAppBar. An unqualified
    // call would resolve to this function and recurse.
    androidx.compose.material.TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
        elevation = RebarTheme.dimens.toolbarElevation
    )
}

/**
 * The close icon has a null content description, so accessibility services give the icon no label
 * of its own.
 */
@Composable
fun CloseNavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = RebarTheme.colors.primaryActionColor)
    }
}

/**
 * This is the same as the close icon apart from the arrow image, and the tap runs onClick
 * unchanged.
 */
@Composable
fun BackNavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = RebarTheme.colors.primaryActionColor)
    }
}
