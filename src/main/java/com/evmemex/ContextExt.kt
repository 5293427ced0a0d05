/*
 * Kotlin extensions on Context and Resources for compat lookup of drawables, colors and fonts, for
 * picking an app files directory, for reading one themed attribute and for finding the Activity
 * behind a Context. Both attribute readers take a one-entry TypedArray from the theme, read index
 * 0 and recycle it in finally.
 */
package com.evmemex

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.io.File
import timber.log.Timber

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resId)
}

@ColorInt
fun Resources.getColorCompat(@ColorRes colorRes: Int, theme: Resources.Theme?): Int {
    return ResourcesCompat.getColor(this, colorRes, theme)
}

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return resources.getColorCompat(colorRes, theme)
}

fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

/**
 * Uses the first external files directory for type. An empty array or a null first entry falls
 * back to filesDir/type. mkdirs runs on either result, and its return value is ignored.
 */
fun Context.getBestFilesDir(type: String): File {
    return (ContextCompat.getExternalFilesDirs(this, type).firstOrNull()
            ?: File(filesDir, type))
            .apply { mkdirs() }

}

fun Context.getDocumentFolder(): File {
    return getBestFilesDir(Environment.DIRECTORY_DOWNLOADS)
}

fun Context.getColorFromAttribute(@AttrRes attributeRes: Int, @StyleRes styleRes: Int? = null): ColorStateList? {
    // With a style, the attribute is read from that style resolved against the theme; without one,
    // it is read from the theme itself.
    val attributes = styleRes?.let { theme.obtainStyledAttributes(it, intArrayOf(attributeRes)) }
            ?: theme.obtainStyledAttributes(intArrayOf(attributeRes))
    return try {
        attributes.getColorStateList(0)
    } catch (e: Exception) {
        Timber.e(e, "Unable to resolve attribute: $attributeRes")
        null
    } finally {
        attributes.recycle()
    }
}

fun Context.getResIdFromAttribute(@AttrRes attributeRes: Int, @StyleRes styleRes: Int? = null): Int {
    val attributes = styleRes?.let { theme.obtainStyledAttributes(it, intArrayOf(attributeRes)) }
            ?: theme.obtainStyledAttributes(intArrayOf(attributeRes))
    return try {
        // Returns 0 when the attribute is missing or is not a resource reference.
        attributes.getResourceId(0, 0)
    } finally {
        attributes.recycle()
    }
}

fun Context.asActivity(): Activity? {
    // Recurses through the base contexts of both theme-wrapper types until it reaches an Activity;
    // any other Context type ends the search with null.
    return when (this) {
        is Activity -> this
        is ContextThemeWrapper -> baseContext.asActivity()
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext.asActivity()
        else -> null
    }
}
