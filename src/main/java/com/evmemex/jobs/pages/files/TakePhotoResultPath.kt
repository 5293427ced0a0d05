/*
 * Maps any result intent to the photo file's absolute path and ignores the intent itself.
 */
package com.evmemex.jobs.pages.files

import android.content.Intent
import java.io.File

internal class TakePhotoResultPath(
        private val photoFile: File
) : (Intent) -> String {
    override fun invoke(intent: Intent) = photoFile.absolutePath
}
