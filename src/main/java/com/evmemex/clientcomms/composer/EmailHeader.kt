/*
 * Draws the composer's top chrome: a status-bar-height spacer, a close button, a title string and
 * a divider. These are emitted directly into the caller's layout, so the parent decides how they
 * stack.
 */
package com.evmemex.clientcomms.composer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.google.accompanist.insets.statusBarsHeight
import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

@Composable
internal fun ComposerHeader(
    onCloseComposer: () -> Unit
) {
    // Keeps the items that follow clear of the status bar by taking up its height.
    Spacer(
        modifier = Modifier
            .statusBarsHeight()
            .fillMaxWidth()
    )

    // Tapping only forwards to onCloseComposer, so closing is left to the caller.
    IconButton(
        onClick = { onCloseComposer() },
        content = { Icon(imageVector = Icons.Outlined.Close, contentDescription = "") },
    )

    Text(
        modifier = Modifier
            .padding(horizontal = RebarTheme.spacing.default)
            .padding(bottom = RebarTheme.spacing.plusHalf),
        style = RebarTheme.typography.headline6,
        text = stringResource(id = R.string.composer_screen_title)
    )

    Divider()
}
