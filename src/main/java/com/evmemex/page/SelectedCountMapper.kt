/*
 * Turns the selected image set into its size, so a null entry is counted too.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.Function

private object SelectedCountMapper : Function<Set<MediaStoreImage?>, Int> {
    override fun apply(selectedImages: Set<MediaStoreImage?>): Int {
        return selectedImages.size
    }
}
