/*
 * Resolves URIs to files, MIME types and input streams through the app's content resolver, and
 * builds android.resource URIs for drawables.
 */
package com.evmemex.utils

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.annotation.DrawableRes

import com.evmemex.App
import com.evmemex.attachment.MediaStoreHelper

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale

import timber.log.Timber

/**
 * A file URI maps to its path and a content URI goes through MediaStoreHelper; any other scheme,
 * or no scheme, gives null.
 */
fun Uri?.toFile(): File? =
    this?.scheme?.let { scheme ->
        when (scheme) {
            "file" -> path?.let { File(it) }
            "content" -> MediaStoreHelper.getMediaFileFromUri(this!!)
            else -> null
        }
    }

/**
 * A content URI asks the resolver for its type. Any other URI is guessed from the URL's file
 * extension, lowercased so that PDF matches pdf.
 */
fun Uri.getMimeType(): String? =
    if (ContentResolver.SCHEME_CONTENT == scheme) {
        App.INSTANCE.contentResolver.getType(this)
    } else {
        MimeTypeMap.getFileExtensionFromUrl(toString())?.let { ext ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.ROOT))
        }
    }

fun Uri?.openInputStream(): InputStream? {
    try {
        return this?.let {
            App.INSTANCE.contentResolver.openInputStream(it)
        }
    } catch (e: FileNotFoundException) {
        Timber.e(e, "Could not find file pointed by uri: $this")
        return null
    }
}

fun Uri.Builder.buildFromDrawable(@DrawableRes resInt: Int) : Uri = this
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(App.INSTANCE.resources.getResourcePackageName(resInt))
    .appendPath(App.INSTANCE.resources.getResourceTypeName(resInt))
    .appendPath(App.INSTANCE.resources.getResourceEntryName(resInt))
    .build()
