/*
 * Ignores the file list and returns a failed Single. The RuntimeException message includes the
 * String half of the pair.
 */
package com.evmemex.document.actions

import io.reactivex.Single
import java.io.File

internal object RetrieveFileErrorMapper : (Pair<List<File>, String>) -> Single<Unit> {
    override fun invoke(activityResult: Pair<List<File>, String>): Single<Unit> {
        return Single.error(RuntimeException("Fail to retrieve file: ${activityResult.second}"))
    }
}
