/*
 * Holds one time record as a Realm model that serves both as tracked time and as an appointment,
 * with Gson names for its JSON fields. Identity lives in the local _id plus the optional serverId
 * and revisionId, and the record's data lives in header and content. The billed document and
 * delete status sit behind delegated properties that keep their raw values in protected fields.
 * The header's type decides which read-only interface the record reports, so header must be set
 * before immutableInterface is read.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmTime : MutableTime, MutableTrackedTime, MutableAppointment, RealmModel {

    @Suppress("PropertyName")
    @SerializedName("local_id")
    override lateinit var _id: String

    @field:SerializedName("id")
    override var serverId: String? = null
        public set // spelled out: the setter met through several mutable interfaces reads as private otherwise

    @SerializedName("revision_id")
    override var revisionId: String? = null
        public set

    @Suppress("PropertyName")
    override var _isDirty: Boolean = false

    @SerializedName("header")
    override lateinit var header: RealmTimeHeader

    @SerializedName("content")
    override lateinit var content: RealmTimeContent

    // Persisted storage behind the delegated billedDocument property
    @Suppress("PropertyName")
    protected var _billedDocument: RealmCommonLinkedDocument? = null

    @get:SerializedName("billed_document")
    @set:SerializedName("billed_document")
    override var billedDocument: LinkedDocument? by realmCasted()

    // Persisted storage behind the delegated deleteStatus property
    @Suppress("PropertyName")
    protected lateinit var _deleteStatus: String

    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    override val immutableInterface: Class<out Entity> get() {
        // The when has no else branch, so it must cover every TimeType value, and a new type needs
        // a branch here. Reading this while the lateinit header is still unset throws.
        return when (header.type) {
            TimeType.TRACKED_TIME -> TrackedTime::class.java
            TimeType.APPOINTMENT -> Appointment::class.java
        }
    }
}
