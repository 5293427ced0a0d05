/*
 * Maps a set of media store images to its element count.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage

private object PhotoSetCount : (Set<MediaStoreImage>) -> Int {

    override operator fun invoke(photos: Set<MediaStoreImage>): Int = photos.size
}
