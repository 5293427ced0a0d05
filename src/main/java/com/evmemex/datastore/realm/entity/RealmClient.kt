/*
 * Defines a client record that Realm can store and Gson can map, with JSON keys set by
 * SerializedName. Delete status, totals and ACH bank details are exposed as interface types
 * through delegates, while Realm-storable forms sit in protected backing fields.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AchCreditBankDetail
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmList
import io.realm.RealmModel

/**
 * Kotlin Realm models must be open so Realm can generate proxy subclasses.
 */
open class RealmClient : MutableClient, RealmModel {

    override val immutableInterface: Class<out Entity> = Client::class.java

    /**
     * The local key maps to JSON "local_id", while serverId takes "id"; the two are separate
     * values.
     */
    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    override var _isDirty: Boolean = false

    // Stored form of deleteStatus, read and written by the enum delegate
    protected lateinit var _deleteStatus: String

    override var deleteStatus: DeletableEntity.DeleteStatus
            by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    @SerializedName("header")
    override lateinit var header: RealmCommonHeader

    @SerializedName("content")
    override lateinit var content: RealmClientContent

    // Stored form of totals, read and written by the list delegate
    protected lateinit var _totals: RealmList<RealmClientTotal>

    /**
     * A delegated property has no field of its own, so the annotation goes on the accessors; the
     * stored data lives in _totals.
     */
    @get:SerializedName("totals")
    @set:SerializedName("totals")
    override var totals: List<Client.Total>
            by RealmListDelegate(RealmClientTotal::class, null)

    /**
     * Starts at zero and has no SerializedName mapping.
     */
    override var totalOwedForCompanyCurrency: Long = 0

    override var hasDocumentForCompanyCurrency: Boolean = false

    // Stored form of achCreditBankDetails, read and written by the casted delegate
    protected var _achCreditBankDetails: RealmAchCreditBankDetail? = null

    @get:SerializedName("ach_credit_bank_details")
    @set:SerializedName("ach_credit_bank_details")
    override var achCreditBankDetails: AchCreditBankDetail?
            by realmCasted()
}
