/*
 * Supplies the text content for the composer's edit and send action buttons as RowScope composable
 * lambdas, each showing a localized string in upper case.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

/**
 * Copies the theme's button typography and overrides only its color with the primary action color.
 */
internal val emailActionsEditLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.composer_edit_email).uppercase(),
        style = RebarTheme.typography.button.copy(
            color = RebarTheme.colors.primaryActionColor
        )
    )
}

/**
 * Passes color directly, keeping the surrounding text style.
 */
internal val emailActionsSendLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.composer_send_email).uppercase(),
        color = RebarTheme.colors.textOnBrandColor
    )
}
