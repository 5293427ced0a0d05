/*
 * Realm-stored record for a job's notes, made of text content plus an optional last-updated time.
 * The public lastUpdated is a DateTimeZoneLess delegated property with no backing field. The
 * nullable Date in _lastUpdated is the field Realm keeps for it.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
@Suppress("PropertyName")
open class RealmJobNotes :
    RealmModel,
    JobsDataMutable.JobNotesMutable
{
    override val immutableInterface: Class<out Entity> = JobsData.JobNotes::class.java

    @PrimaryKey
    override lateinit var _id: String

    @SerializedName("content")
    override var content: String = ""

    @get:SerializedName("last_updated_date")
    @set:SerializedName("last_updated_date")
    override var lastUpdated: DateTimeZoneLess? by realmDateTimeZoneLess()

    // Unlike the lateinit _id, this starts as null, so a note can be stored without an update
    // time.
    protected var _lastUpdated: Date? = null
}
