/*
 * Entity for a file whose name, MIME type, size, local uri, server url and id may each be null.
 */
package com.evmemex.datastore.model

import android.net.Uri

interface File: Entity {
    val mimeType: String?

    val name: String?

    val uri: Uri?

    val url: String?

    val serverId: String?

    val size: Long?

    companion object : EntityCreator<File, MutableFile> by EntityClassInfoEntityCreator(File::class)
}
