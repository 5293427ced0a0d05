/*
 * Runs each image's URI through MediaStoreHelper.processImage; a returned file replaces the URI in
 * a copy, while null keeps the original image unchanged.
 */
package com.evmemex.page

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.utils.toUri
import io.reactivex.functions.Function

private object ProcessImagesMapper : Function<Set<MediaStoreImage>, List<MediaStoreImage>> {
    override fun apply(images: Set<MediaStoreImage>): List<MediaStoreImage> {
        return images.map { image ->
            val newFile = MediaStoreHelper.processImage(image.uri)
            if (newFile != null) {
                image.copy(uri = newFile.toUri())
            } else {
                image
            }
        }
    }
}
