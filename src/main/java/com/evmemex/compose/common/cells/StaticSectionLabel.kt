/*
 * Draws a section header: a full-width colored box holding the text, inset with theme spacing that
 * differs at top and bottom.
 */
package com.evmemex.compose.common.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evmemex.compose.ui.RebarTheme

/**
 * Displays static header text.
 */
@Composable
fun StaticSectionLabel(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RebarTheme.typography.subtitle2.copy(color = RebarTheme.colors.secondaryTextColor),
    backgroundColor: Color = RebarTheme.colors.primaryBackgroundColor,
) {
    // Background comes before padding, so the color also fills the padded inset; the caller's
    // modifier comes first, so any padding it adds sits outside the colored box.
    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                start = RebarTheme.spacing.default,
                top = RebarTheme.spacing.plusHalf,
                end = RebarTheme.spacing.default,
                bottom = RebarTheme.spacing.half,
            ),
    ) {
        // Only textStyle colors the text; the default copies secondaryTextColor into subtitle2, so
        // a custom style must carry its own color.
        Text(
            text = text,
            style = textStyle,
        )
    }
}
