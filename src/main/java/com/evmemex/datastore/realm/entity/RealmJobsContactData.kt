/*
 * Stores one contact person for a job as a Realm object that Gson can fill from JSON. It links to
 * its parent record through pJobData and to the job through jobId. deleteStatus is kept as text in
 * _deleteStatus through RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsContactDataMutable
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmJobsContactData
    : RealmModel, JobsContactDataMutable {

    override val immutableInterface: Class<out Entity> = JobsContactData::class.java

    override var _isDirty: Boolean = false

    // Raw value persisted by Realm, exposed through the deleteStatus delegate
    protected lateinit var _deleteStatus: String
    override var deleteStatus: DeletableEntity.DeleteStatus
            by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    override var pJobData: RealmJobsData? = null

    // Reading a lateinit property before it has been assigned throws
    // UninitializedPropertyAccessException, so each such field must be set before it is read.
    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    // Without a SerializedName, Gson maps this to a key named revisionId, unlike revision_id in
    // the attachment class.
    override var revisionId: String? = null

    @SerializedName("job_id")
    override lateinit var jobId: String

    @SerializedName("given_names")
    override lateinit var givenNames: String

    @SerializedName("surname")
    override lateinit var surname: String

    @SerializedName("phone")
    override lateinit var phone: String

    @SerializedName("email")
    override lateinit var email: String

    @SerializedName("role")
    override lateinit var role: String
}
