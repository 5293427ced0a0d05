/*
 * Gives a file for an entry, prepared from its image when there is one and otherwise taken from
 * preparePhoto.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.MediaStoreImage
import java.io.File

/**
 * If prepareFile yields null, preparePhoto is used as well.
 */
internal val PreparePhotoFileMapper: (Pair<MediaStoreImage?, Boolean>) -> File? = {
    it.first?.let { MediaStoreHelper.prepareFile(it) } ?: MediaStoreHelper.preparePhoto()
}
