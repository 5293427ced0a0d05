/*
 * Holds the data for one education canvas section: icon, title, description, optional clickable
 * text and an image modifier.
 */
package com.evmemex.compose.common.education

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
data class EducationCanvasSectionData(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val clickableTextData: ClickableTextData? = null,
    val imageModifier: Modifier = Modifier,
)
