/*
 * Returns the file-list half of the pair and drops the String.
 */
package com.evmemex.document.actions

import java.io.File

internal object PairFilesSelector : (Pair<List<File>, String>) -> List<File> {
    override fun invoke(activityResult: Pair<List<File>, String>) = activityResult.first
}
