package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.Function

private object ImagesWithPlaceholderMapper : Function<List<MediaStoreImage>, List<MediaStoreImage?>> {
    // The leading null entry stands for the "take photo" tile
    override fun apply(images: List<MediaStoreImage>): List<MediaStoreImage?> {
        // Empty input still yields one entry, so the take-photo tile always shows; three images
        // give four entries.
        return listOf(null) + images
    }
}
