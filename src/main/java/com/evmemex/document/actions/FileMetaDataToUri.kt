/*
 * Builds a Single that pairs the metadata it receives with a Uri made from the constructor's uri.
 */
package com.evmemex.document.actions

import android.net.Uri
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.attachment.MediaStoreHelper.FileMetaData
import com.evmemex.utils.toUri
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class FileMetaDataToUri(
    private val uri: Uri,
) : (FileMetaData) -> Single<Pair<Uri, FileMetaData>> {
    override fun invoke(fileMetaData: FileMetaData): Single<Pair<Uri, FileMetaData>> {
        return Single
            .fromCallable {
                // The file lookup uses the constructor's uri. The fileMetaData argument is only
                // carried through into the result.
                val tempFile = MediaStoreHelper.getMediaFileFromUri(uri)?.toUri()
                // A null from either the lookup or the toUri conversion is logged and thrown. The
                // Single then fails instead of emitting a pair.
                if (tempFile == null) {
                    Timber.e("Failed to create temp file from uri: $uri")
                    throw RuntimeException("Failed to retrieve file")
                }

                tempFile to fileMetaData
            }
            .subscribeOn(Schedulers.io())
    }
}
