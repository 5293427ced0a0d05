/*
 * Describes where an image comes from: a drawable resource with an optional theme tint, a weakly
 * held Drawable or Bitmap, or a URL. setBackground picks the variant, sets the image and then sets
 * the content description. URL loading is passed to loadFromUrl.
 */
package com.evmemex.rebar.ui.components

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.utils.exhaustive
import com.evmemex.wrapAndSetTintCompat
import timber.log.Timber
import java.lang.ref.WeakReference

sealed class ImageSource {
  protected abstract val accessibilityText: CharSequence?

  data class Resource(
    @DrawableRes val resource: Int,
    @AttrRes val tint: Int? = null,
    override val accessibilityText: CharSequence? = null) : ImageSource()

  /**
   * Only subclasses can construct this. They must set drawable before setBackground runs, or
   * reading the lateinit property throws.
   */
  open class Drawable protected constructor() : ImageSource() {
    override var accessibilityText: CharSequence? = null
    lateinit var drawable: WeakReference<android.graphics.drawable.Drawable>
  }

  class Bitmap(
    val bitmap: WeakReference<android.graphics.Bitmap>,
    override val accessibilityText: CharSequence?) : ImageSource()

  data class Url(
    val path: String,
    val placeholder: android.graphics.drawable.Drawable? = null,
    val errorDrawable: android.graphics.drawable.Drawable? = null,
    override val accessibilityText: CharSequence? = null) : ImageSource()

  fun setBackground(imageView: ImageView) {
    when (this) {
      is Resource -> {
        tint?.let {
          val drawable = imageView.context.getDrawableCompat(resource)
          val color = imageView.context.getColorFromAttribute(it)?.defaultColor
          if (drawable != null && color != null) {
            // mutate gives this drawable its own state, so tinting it does not recolor other uses
            // of the same resource.
            imageView.setImageDrawable(drawable.mutate().wrapAndSetTintCompat(color))
          } else {
            // Fall back on just using resource, we couldn't pull down info to use tint.
            Timber.e("Failed to get drawable or tint from resource")
            imageView.setImageResource(resource)
          }
        } ?: imageView.setImageResource(resource)
      }
      is Drawable -> {
        // A collected reference yields null. It is logged and still passed on, which leaves the
        // ImageView empty.
        val value = drawable.get()
        if (value == null) {
          Timber.e(Throwable("Reference lost GC active for ${android.graphics.drawable.Drawable::class.simpleName}"))
        }
        imageView.setImageDrawable(value)
      }
      is Bitmap -> {
        val value = bitmap.get()
        if (value == null) {
          Timber.e(Throwable("Reference lost GC active for ${android.graphics.Bitmap::class.simpleName}"))
        }
        imageView.setImageBitmap(value)
      }
      is Url -> imageView.apply { loadFromUrl(this@ImageSource) }
    }.exhaustive
    /**
     * Runs after every variant; a null text leaves the existing content description unchanged.
     */
    accessibilityText?.let { imageView.contentDescription = it }
  }
}
