/*
 * Defines a job record that Realm can persist and Gson can map, implementing the mutable job
 * interface. Plain values such as ids, names and timestamps are stored directly as fields. The
 * enum, date, notes and list properties are delegated: each public property reads and writes a
 * protected underscore-prefixed field of a Realm-storable type. For those properties the
 * serialized names sit on the accessors.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmList
import io.realm.RealmModel
import java.util.Date

/**
 * Kept open so Realm can subclass the model.
 */
open class RealmJobsData : RealmModel, JobsDataMutable {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException. Serialized as "local_id", while the server's "id" maps
     * to serverId.
     */
    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    override var _isDirty: Boolean = false

    // Underscore-prefixed properties hold the persisted values behind the delegated properties of the same name
    protected lateinit var _deleteStatus: String

    /**
     * The enum value is kept as a String in _deleteStatus, and the delegate is given the enum
     * class to convert it back.
     */
    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    /**
     * Names the read-only JobsData interface as this entity's immutable type.
     */
    override val immutableInterface: Class<out Entity> = JobsData::class.java

    @SerializedName("client_id")
    override var clientId: String = ""

    @SerializedName("name")
    override var name: String = ""

    @SerializedName("client_name")
    override var clientName: String = ""

    protected lateinit var _locations: RealmList<RealmJobAddress>

    /**
     * The serialized name goes on the getter and setter because a delegated property has no plain
     * field to carry it.
     */
    @get:SerializedName("locations")
    @set:SerializedName("locations")
    override var locations: MutableList<JobsData.JobAddress> by RealmListDelegate(RealmJobAddress::class, null)

    @SerializedName("account_id")
    override var accountId: String = ""

    /**
     * Stored as a nullable Date, and the delegate below exposes it as a DateTimeZoneLess.
     */
    protected var _anticipatedEndDate: Date? = null

    @get:SerializedName("anticipated_end_date")
    @set:SerializedName("anticipated_end_date")
    override var anticipatedEndDate: DateTimeZoneLess? by realmDateTimeZoneLess()

    protected var _anticipatedStartDate: Date? = null

    @get:SerializedName("anticipated_start_date")
    @set:SerializedName("anticipated_start_date")
    override var anticipatedStartDate: DateTimeZoneLess? by realmDateTimeZoneLess()

    /**
     * Defaults to the moment of construction until it is overwritten.
     */
    @SerializedName("created_at")
    override var createdAt: Date = Date()

    @SerializedName("updated_at")
    override var updatedAt: Date = Date()

    @SerializedName("description")
    override var description: String = ""

    @SerializedName("invitation_sent_at")
    override var invitationSentAt: String? = null

    @SerializedName("number")
    override var number: String = ""

    @SerializedName("public_url")
    override var publicUrl: String = ""

    /**
     * Holds the Realm notes object, which the notes property exposes as its mutable interface
     * type.
     */
    protected var _notes: RealmJobNotes? = null

    @get:SerializedName("note")
    @set:SerializedName("note")
    override var notes: JobsDataMutable.JobNotesMutable? by realmCasted()

    protected lateinit var _contacts: RealmList<RealmJobsContactData>

    /**
     * Unlike the other list properties, contacts carries no serialized name on its accessors.
     */
    override var contacts: MutableList<JobsContactData> by RealmListDelegate(RealmJobsContactData::class, null)

    protected lateinit var _invoices: RealmList<RealmJobsPortalDocumentSnippet>

    @get:SerializedName("invoices")
    @set:SerializedName("invoices")
    override var invoices: MutableList<JobsPortalDocumentSnippetMutable> by RealmListDelegate(RealmJobsPortalDocumentSnippet::class, null)

    /**
     * Uses the same element type as the invoices list but has a separate backing list.
     */
    protected lateinit var _estimates: RealmList<RealmJobsPortalDocumentSnippet>

    @get:SerializedName("estimates")
    @set:SerializedName("estimates")
    override var estimates: MutableList<JobsPortalDocumentSnippetMutable> by RealmListDelegate(RealmJobsPortalDocumentSnippet::class, null)

    protected lateinit var _attachments: RealmList<RealmJobPortalFileAttachments>

    @get:SerializedName("attachments")
    @set:SerializedName("attachments")
    override var attachments: MutableList<JobPortalFileAttachmentsMutable> by RealmListDelegate(RealmJobPortalFileAttachments::class, null)
}
