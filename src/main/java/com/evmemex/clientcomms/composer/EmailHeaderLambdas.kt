/*
 * Supplies the composer header's close icon, tinted with the theme highlight color.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

/**
 * Takes no receiver, unlike the action labels, so any composable slot accepts it.
 */
internal val emailHeaderCloseIcon: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "",
        tint = RebarTheme.colors.highlightIconColor
    )
}
