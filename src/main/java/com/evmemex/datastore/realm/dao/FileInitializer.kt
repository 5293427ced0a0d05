/*
 * Function object that copies the held uri, size and MIME type onto a MutableFile each time it is
 * invoked, overwriting whatever values were there.
 */
package com.evmemex.datastore.realm.dao

import android.net.Uri
import com.evmemex.datastore.model.MutableFile

internal class FileInitializer(
    private val uri: Uri,
    private val size: Long,
    private val mimeType: String
) : (MutableFile) -> Unit {

    override fun invoke(file: com.evmemex.datastore.model.MutableFile) {
        file.uri = uri
        file.size = size
        file.mimeType = mimeType
    }
}
