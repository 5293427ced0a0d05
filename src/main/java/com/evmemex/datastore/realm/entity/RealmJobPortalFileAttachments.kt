/*
 * Maps a job's file attachment between Realm storage and JSON. Gson annotations map the snake_case
 * keys, while deleteStatus and uploadedAt are kept in the raw fields _deleteStatus and _uploadedAt
 * and read back through delegates. The class is open and implements RealmModel, and it reports
 * JobPortalFileAttachments as its read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import java.util.Date

open class RealmJobPortalFileAttachments
    : RealmModel, JobPortalFileAttachmentsMutable {

    // Class object of the read-only interface that this mutable entity stands for.
    override val immutableInterface: Class<out Entity> = JobPortalFileAttachments::class.java

    override var pJobData: RealmJobsData? = null

    // Raw value persisted by Realm, exposed through the deleteStatus delegate
    protected lateinit var _deleteStatus: String
    // Each get and set passes through RealmEnumDelegate, which converts between the enum and the
    // text stored in _deleteStatus.
    override var deleteStatus: DeletableEntity.DeleteStatus
            by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    @SerializedName("mime_type")
    override var mimeType: String = ""

    @SerializedName("file_size")
    override var fileSize: Long = 0L

    @SerializedName("file_name")
    override var fileName: String = ""

    // The Gson names sit on the getter and setter because the value itself lives in _uploadedAt
    // behind the delegate.
    @get:SerializedName("uploaded_at")
    @set:SerializedName("uploaded_at")
    override var uploadedAt: DateTimeZoneLess by realmDateTimeZoneLess()

    // Raw value persisted by Realm, exposed through the uploadedAt delegate
    protected var _uploadedAt: Date = Date()

    @SerializedName("uploaded_by")
    override var uploader: String = ""

    @SerializedName("role")
    override var role: String = ""

    @SerializedName("url")
    override var url: String = ""

    // uri and localFileId have no SerializedName, so Gson reads and writes them under their own
    // property names.
    override var uri: String = ""

    override var localFileId: String = ""
}
