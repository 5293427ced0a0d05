/*
 * Lays out a vertically scrolling column with an image at the top, a title, one row per
 * CanvasItemData, and a footer. All text and images arrive as Android resource IDs, so callers
 * pass string and drawable resources rather than literal values. Horizontal padding comes from the
 * RebarTheme spacing scale.
 */
package com.evmemex.qrcode.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme

@Composable
fun CanvasContent(
    modifier: Modifier,
    @StringRes titleText: Int,
    @StringRes footerText: Int,
    items: List<CanvasItemData>,
    @DrawableRes image: Int
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CanvasImage(
            modifier = Modifier.fillMaxWidth(),
            image = image
        )

        // Title and footer share plusHalf horizontal padding, while item rows use default, so the
        // rows can sit at a different inset than the surrounding text.
        CanvasTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            titleText = titleText
        )

        Spacer(modifier = Modifier.size(RebarTheme.spacing.half))
        // Draws one CanvasItem per entry, in list order; an empty list draws no rows.
        items.forEach {
            CanvasItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = RebarTheme.spacing.default),
                it
            )
        }

        // Pushes the footer to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        CanvasFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            footerText = footerText
        )
    }
}
