/*
 * Holds one image's id, content Uri, file name and optional MIME type.
 */
package com.evmemex.datastore.model

import android.net.Uri

data class MediaStoreImage(
    val imageId: Long,
    val uri: Uri,
    val fileName: String,
    val mimeType: String?
)
