/*
 * Returns a new list with a null entry at index 0 followed by the photos, so [a, b] becomes [null,
 * a, b].
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage

private object PrependNullPhoto : (List<MediaStoreImage>) -> List<MediaStoreImage?> {

    override operator fun invoke(photos: List<MediaStoreImage>): List<MediaStoreImage?> = listOf(null) + photos
}
