/*
 * Returns true when the String half of the file-list/String pair is empty.
 */
package com.evmemex.document.actions

import java.io.File

internal object EmptyTitleCheck : (Pair<List<File>, String>) -> Boolean {
    override fun invoke(activityResult: Pair<List<File>, String>) = activityResult.second.isEmpty()
}
