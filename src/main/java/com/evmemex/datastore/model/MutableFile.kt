/*
 * Writable file record in which every property, including the Android Uri and serverId, is
 * nullable and can be reassigned.
 */
package com.evmemex.datastore.model

import android.net.Uri

interface MutableFile : MutableEntity, File {
    override var url: String?
    override var name: String?
    override var mimeType: String?
    override var size: Long?
    override var uri: Uri?
    override var serverId: String?
}
