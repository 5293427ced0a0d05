/*
 * Renders a string as a tappable link in RebarTheme styles, with padding that enlarges the click
 * area.
 */
package com.evmemex.compose.common.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evmemex.compose.ui.RebarTheme

/**
 * By default the text gets default spacing on left and right and half spacing on top and bottom.
 */
@Composable
fun ContentLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    clickablePaddingValues: PaddingValues = PaddingValues(
        RebarTheme.spacing.default,
        RebarTheme.spacing.half
    ),
    textStyle: TextStyle = RebarTheme.typography.body1,
    textColor: Color = RebarTheme.colors.primaryActionColor,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so taps on the padded spacing still fire onClick; the
    // caller's modifier wraps outside both.
    Text(
        text = text,
        modifier = Modifier
            .then(modifier)
            .clickable(
                onClick = onClick,
            )
            .padding(clickablePaddingValues),
        color = textColor,
        style = textStyle,
    )
}
