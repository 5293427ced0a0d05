/*
 * Renders a vertical list of education items in a given EducationCanvasStyle. The public
 * composable lays out a full-width column and emits one private row per EducationItemData, and
 * each row shows an icon beside a title and an optional subtitle.
 */
package com.evmemex.compose.common.education

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSpacing

@Composable
fun EducationCanvasItems(educationCanvasStyle: EducationCanvasStyle, modifier: Modifier = Modifier, items: List<EducationItemData> = emptyList()) {
    // Rows are spaced by rebarSpacing.default, and an empty items list yields a column with no
    // children.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.default),
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEach {
            // Each row receives a fresh Modifier, so the caller's modifier affects only the
            // enclosing column, not the individual rows.
            EducationCanvasItem(
                style = educationCanvasStyle,
                modifier = Modifier,
                icon = it.icon,
                title = it.title,
                subTitle = it.subtitle,
            )
        }
    }
}

@Composable
private fun EducationCanvasItem(
    style: EducationCanvasStyle,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes subTitle:Int?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Icon padding comes from the style, so the same data lays out differently per
        // EducationCanvasStyle.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.padding(style.itemIconPadding()),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(id = title), style = RebarTheme.typography.body1)

            // When subtitle is null, its line is left out entirely and only the title sits beside
            // the icon.
            if (subTitle != null) {
                Text(
                    text = stringResource(id = subTitle),
                    style = RebarTheme.typography.body2.copy(
                        color = RebarTheme.colors.secondaryTextColor
                    )
                )
            }
        }
    }
}
