/*
 * Runs each image through MediaStoreHelper.processImage and collects the results in the set's
 * iteration order. An image whose processing returns a file is copied with that file's URI in
 * place of its own.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.utils.toUri

private object ProcessImages : (Set<MediaStoreImage>) -> List<MediaStoreImage> {

    override operator fun invoke(images: Set<MediaStoreImage>): List<MediaStoreImage> = mutableListOf<MediaStoreImage>()
        .apply {
            images.forEach { image ->
                val file = MediaStoreHelper.processImage(image.uri)

                // A null file keeps the original image, so the output always has one entry per
                // input image; for example, 3 images in give 3 out.
                add(
                    if (file != null) image.copy(uri = file.toUri())
                    else image
                )
            }
        }
}
