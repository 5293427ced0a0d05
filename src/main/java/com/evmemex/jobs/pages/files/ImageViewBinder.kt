/*
 * Binds an image item by loading the item's image URI into the image view with Glide as a bitmap,
 * and shows the highlighter only when the item's selected flag is true.
 */
package com.evmemex.jobs.pages.files

import android.view.View
import com.bumptech.glide.Glide
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.jobs.databinding.ItemJobsImageBinding
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import androidx.viewbinding.ViewBinding

internal val ImageViewBinder: (ViewDelegate, AdapterItem2<Pair<MediaStoreImage?, Boolean>>) -> Unit = { delegate, item ->
    if (delegate !is ViewDelegate.ViewBinding ||
        delegate.binding !is ViewBinding) {
        // A delegate that does not hold a view binding is passed to ExceptionUtil.throwIfDebug,
        // and nothing is bound.
        ExceptionUtil.throwIfDebug(
            IllegalStateException("Should be ViewDelegate.ViewBinding of ${ViewBinding::class.simpleName}")
        )
    } else {
        // A binding of another type, such as the take-picture binding, makes the cast yield null,
        // so the apply block is skipped.
        val binding = delegate.binding as? ItemJobsImageBinding
        binding?.apply {
            // The Glide request is tied to the image view's context, and an entry with no image
            // gives a null URI to load.
            Glide.with(image.context)
                .load(item.item.first?.uri)
                .asBitmap()
                .into(image)
            // Toggle highlighter for selected items
            highlighter.visibility = if (item.item.second) View.VISIBLE else View.GONE
        }
    }
}
