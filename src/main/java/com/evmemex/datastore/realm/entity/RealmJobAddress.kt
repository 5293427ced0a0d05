/*
 * Realm-stored record holding the free-text address of a job, keyed by _id.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
@Suppress("PropertyName")
open class RealmJobAddress :
    RealmModel,
    JobsDataMutable.JobAddressMutable
{
    override val immutableInterface: Class<out Entity> = JobsData.JobAddress::class.java

    @PrimaryKey
    override lateinit var _id: String

    // Starts as an empty string rather than null until a value is assigned.
    @SerializedName("address")
    override var address: String = ""
}
