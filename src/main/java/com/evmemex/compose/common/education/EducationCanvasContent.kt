/*
 * Lays out an education block as a column: a header section built from an optional image, a title
 * and an optional subtitle, then a list of items, both drawn with the same style.
 */
package com.evmemex.compose.common.education

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.ui.rebarSpacing

/**
 * Resolves the title and subtitle resource ids to strings. A null subtitleId passes a null
 * subtitle, and items defaults to an empty list.
 */
@Composable
fun EducationCanvasContent(
    modifier: Modifier = Modifier,
    educationCanvasStyle: EducationCanvasStyle,
    @DrawableRes imageId: Int?,
    @StringRes titleId: Int,
    @StringRes subtitleId: Int? = null,
    items: List<EducationItemData> = listOf()
) {
    // The caller's modifier applies only to this column. Its children start from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.half),
        horizontalAlignment = Alignment.Start,
    ) {
        EducationCanvasSection(
            educationCanvasStyle = educationCanvasStyle,
            imageId = imageId,
            title = stringResource(titleId),
            subtitle = subtitleId?.let { stringResource(it) },
            modifier = Modifier,
        )
        // Adds vertical padding on top of the column's own spacing between children.
        EducationCanvasItems(
            educationCanvasStyle = educationCanvasStyle,
            modifier = Modifier
                .padding(vertical = rebarSpacing.half),
            items = items
        )
    }

}
