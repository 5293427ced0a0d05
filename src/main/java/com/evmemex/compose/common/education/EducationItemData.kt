package com.evmemex.compose.common.education

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds the resources of an education item: an icon, a title and an optional subtitle.
 *
 * @param icon Drawable resource id of the icon.
 * @param title String resource id of the title.
 * @param subtitle Optional string resource id of the subtitle.
 */
data class EducationItemData(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null
)
