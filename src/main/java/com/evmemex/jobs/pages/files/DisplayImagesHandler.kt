/*
 * Hands the image list, each image paired with its selected flag, to the controller's adapter to
 * display.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage

internal class DisplayImagesHandler(
        private val controller: JobPhotoUploads.Controller
) : (List<Pair<MediaStoreImage?, Boolean>>) -> Unit {
    override fun invoke(images: List<Pair<MediaStoreImage?, Boolean>>) {
        controller.adapter.updateData(images)
    }
}
