/*
 * Returns the first file. On an empty list, first() throws NoSuchElementException.
 */
package com.evmemex.document.actions

import java.io.File

internal object FirstFileSelector : (List<File>) -> File {
    override fun invoke(files: List<File>) = files.first()
}
