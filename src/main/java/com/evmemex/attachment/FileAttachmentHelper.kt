/*
 * Builds cache file paths grouped into one subfolder per id.
 */
package com.evmemex.attachment

import java.io.File

object FileAttachmentHelper {

    fun fileFromId(id: String, fileName: String): File {
        val cacheDir = MediaStoreHelper.cacheDir()

        val idDir = File(cacheDir, id)
        if (!idDir.exists()) {
            idDir.mkdir()
        }

        // Only the path is returned; the file itself is not created.
        return File(idDir, fileName)
    }
}
