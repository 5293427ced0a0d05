/*
 * Data-access contract for File entities that extends the generic Dao and an ephemeral DAO
 * generator. It adds put operations from a Uri or from MediaStore images, each returning a
 * deferred query call.
 */
package com.evmemex.datastore.model

import android.net.Uri
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.Dao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall

interface FileDao : Dao<File, MutableFile>,
        EphemeralDaoGenerator<EphemeralFileDao> {

    fun put(uri: Uri, mimeType: String?): QueryDaoCall<String>

    fun put(uri: Uri, file: MediaStoreHelper.FileMetaData) : QueryDaoCall<File>


    fun putFromMediaStoreImages(mediaStoreImages: List<MediaStoreImage>): QueryDaoCall<List<File>>
}
