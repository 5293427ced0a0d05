/*
 * Reads a drawable attribute from a TypedArray and returns null when the attribute holds no
 * resource.
 */
package com.evmemex.rebar.ui.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

fun TypedArray.getDrawableCompat(context: Context, @StyleableRes styleableRes: Int): Drawable? {
    // -1 is the fallback for an unset attribute and turns into null; any other id is loaded
    // through AppCompatResources.
    return this.getResourceId(styleableRes, -1)
            .takeIf { it != -1 }
            ?.let { resId -> AppCompatResources.getDrawable(context, resId) }
}
