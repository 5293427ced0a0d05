/*
 * Chooses a row layout from the position alone.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.invoice2goplus.R

object ItemLayoutSelector : (List<Pair<MediaStoreImage, Boolean>>, Int) -> Int {
  override fun invoke(images: List<Pair<MediaStoreImage, Boolean>>, position: Int): Int {
    // Positions 0, 1, 2 map to camera, image, image; the list contents are never read.
    return if (position == 0)
      R.layout.list_item_attachment_camera
    else
      R.layout.list_item_attachment_image
  }
}
