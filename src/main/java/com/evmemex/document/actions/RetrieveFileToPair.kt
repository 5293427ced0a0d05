/*
 * Pairs the retrieved files with the entity id of the attachment given at construction.
 */
package com.evmemex.document.actions

import java.io.File

internal class RetrieveFileToPair(
    private val item: PagerItem.Attachment
) : (List<File>) -> Pair<List<File>, String> {
    override fun invoke(files: List<File>) = files to item.entityId
}
