/*
 * Builds File records from media-store data and saves them in Realm transactions, returning
 * deferred query calls. Each put method creates a File, stores it, and yields the file, its _id or
 * the whole list. Storage helpers come through delegation to the injected RealmDaoUtils.
 * ephemeral() returns a second dao bound to the in-memory realm when one exists.
 */
package com.evmemex.datastore.realm.dao

import android.net.Uri

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.EphemeralFileDao
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.MutableFile
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmFile

internal class RealmFileDao(
    realmDaoUtils: RealmDaoUtils<File, MutableFile, RealmFile>
) : EphemeralFileDao, RealmDaoUtils<File, MutableFile, RealmFile> by realmDaoUtils {

    override fun ephemeral(): EphemeralFileDao = ephemeralDao

    override fun put(uri: Uri, file: MediaStoreHelper.FileMetaData): QueryDaoCall<File> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            File.newInstance {
                this.uri = uri
                this.name = file.fileName
                this.mimeType = file.mimeType
                this.size = file.size
            }.also {
                // The built File is stored with sync() inside this transaction block, and also()
                // still returns it.
                put(it).sync()
            }
        }

    /**
     * name defaults to null, and size is never set here, unlike the FileMetaData put.
     */
    internal fun createFromMediaStoreImage(
        uri: Uri,
        mimeType: String?,
        name: String? = null
    ): File = File.newInstance {
        this.uri = uri
        this.mimeType = mimeType
        this.name = name
    }

    override fun put(uri: Uri, mimeType: String?): QueryDaoCall<String> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            createFromMediaStoreImage(uri, mimeType).also { insertedFile ->
                put(insertedFile).sync()
            }._id
        }

    override fun putFromMediaStoreImages(
        mediaStoreImages: List<MediaStoreImage>
    ): QueryDaoCall<List<File>> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Makes one File per image, in list order, and stores the whole list with a single put.
        mediaStoreImages.map {
            createFromMediaStoreImage(it.uri, it.mimeType, it.fileName)
        }.also {
            put(it).sync()
        }
    }

    // Falls back to this dao when there is no in-memory realm.
    private val ephemeralDao: EphemeralFileDao by lazy {
        // Resolved once, on the first ephemeral() call.
        realmHelper.inMemoryVersion?.let { inMemoryRealmHelper ->
            RealmFileDao(generateBaseDao<File, MutableFile, RealmFile>(inMemoryRealmHelper, this))
        } ?: this
    }
}
