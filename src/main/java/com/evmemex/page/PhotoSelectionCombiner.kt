/*
 * Pairs every photo in the list, including a null entry, with whether the selected set contains
 * it, keeping the list's order and length.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.BiFunction

class PhotoSelectionCombiner : BiFunction<List<MediaStoreImage?>, Set<MediaStoreImage>, List<Pair<MediaStoreImage?, Boolean>>> {
    override fun apply(photos: List<MediaStoreImage?>, selectedPhotos: Set<MediaStoreImage>): List<Pair<MediaStoreImage?, Boolean>> {
        return photos.map { photo ->
            Pair(photo, selectedPhotos.contains(photo))
        }
    }
}
