/*
 * Returns true when the list holds at least one file, which is the only case where
 * FirstFileSelector does not throw.
 */
package com.evmemex.document.actions

import java.io.File

internal object FilesNotEmptyCheck : (List<File>) -> Boolean {
    override fun invoke(files: List<File>) = files.isNotEmpty()
}
