package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import io.realm.annotations.Ignore
import java.util.Date

/**
 * A document shown in the jobs portal, such as an invoice or estimate of a job. The JSON "id" is
 * the local id here and "document_id" the server id of the document.
 */
open class RealmJobsPortalDocumentSnippet : JobsPortalDocumentSnippetMutable, RealmModel {
    override val immutableInterface: Class<out Entity> = JobsPortalDocumentSnippet::class.java

    @SerializedName("id")
    override lateinit var _id: String

    override var _isDirty: Boolean = false

    @SerializedName("document_id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    @SerializedName("document_number")
    override lateinit var documentNumber: String

    // A snippet the server sent names no local document: empty rather than unset, as copies of the job read it.
    override var localDocumentId: String = ""

    protected lateinit var _modifiedDate: Date
    @delegate:Ignore
    @get:SerializedName("modified_date")
    @set:SerializedName("modified_date")
    override var modifiedDate: DateTimeZoneLess by realmDateTimeZoneLess()

    // Raw enum value backing [deleteStatus]
    protected lateinit var _deleteStatus: String
    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)
}
