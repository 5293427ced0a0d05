/*
 * Wraps content in a full-size column that stacks it from the top-start corner between two spacers
 * sized from the current system bar insets.
 */
package com.evmemex.compose.common.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Full-size column padded with the system bar insets swapped: the bottom inset above the content
 * and the top inset below it.
 */
@Composable
fun ReversedSystemBarsPaddingWrapper(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Vertical sides need no layout direction, so the top and bottom paddings below are read
    // straight from these inset values.
    val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a 24dp status bar and a 48dp navigation bar, content starts 48dp down.
        Spacer(modifier = Modifier.height(systemBarsPadding.calculateBottomPadding()))

        // Children are laid out in this ColumnScope, so they stack between the two spacers.
        content()

        // Any spare height goes below this spacer, because the column fills the screen and
        // arranges from the top.
        Spacer(modifier = Modifier.height(systemBarsPadding.calculateTopPadding()))
    }
}
