/*
 * Builds an elevated bottom bar container: a Surface raised by the standard bottom app bar
 * elevation holds a Column that pads its content, puts the default spacing between children and
 * centers them horizontally. The caller's buttons are emitted inside that column.
 */
package com.evmemex.compose.common.bottombars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evmemex.compose.ui.RebarTheme

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    buttons: (@Composable ColumnScope.() -> Unit)? = null
) {
    Surface(
        modifier = modifier,
        elevation = AppBarDefaults.BottomAppBarElevation,
    ) {
        Column(
            modifier = Modifier.padding(RebarTheme.spacing.default),
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When buttons is null nothing is emitted, which leaves an empty but still padded and
            // elevated surface.
            buttons?.invoke(this)
        }
    }
}
