/*
 * Pushes each emitted list of image and selection pairs into the adapter held by the view model's
 * controller.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage

class DisplayImagesListener(private val viewModel: AttachmentViewModel) : (List<Pair<MediaStoreImage, Boolean>>) -> Unit {
  override fun invoke(images: List<Pair<MediaStoreImage, Boolean>>) {
    viewModel.controller.adapter.updateData(images)
  }
}
