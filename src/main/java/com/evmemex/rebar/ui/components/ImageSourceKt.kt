/*
 * Loads URL images into an ImageView. android.resource URIs go straight to the view, and
 * everything else goes to Glide with optional placeholder and error drawables.
 */
@file:JvmName("ImageSourceKt")

package com.evmemex.rebar.ui.components

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

internal fun ImageView.loadFromUrl(imageSource: ImageSource.Url) {
  val uri = Uri.parse(imageSource.path)
  if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
    setImageURI(uri)
    return
  }
  var request: com.bumptech.glide.DrawableRequestBuilder<String> = Glide.with(context)
    .load(imageSource.path)
  // The elvis operator keeps the previous builder if the call returns null.
  imageSource.placeholder?.let { request = request.placeholder(it) ?: request }
  imageSource.errorDrawable?.let { request = request.error(it) ?: request }

  request.into(this)
}

/**
 * Only a weak reference is stored, so the caller must keep the bitmap reachable until it is shown.
 */
fun Bitmap.toImageSource(accessibilityText: CharSequence? = null): ImageSource =
  ImageSource.Bitmap(WeakReference(this), accessibilityText)

fun ImageView.setImageSource(source: ImageSource) = source.setBackground(this)
