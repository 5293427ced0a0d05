/*
 * Deposit terms of a document, kept as a Realm object with Gson field names. The due date and the
 * type are exposed through delegates, while their backing underscore fields hold Realm-storable
 * forms: a Date and a String.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmDateTimeZoneLess

import io.realm.RealmModel

import java.util.Date

open class RealmDocumentContentDeposit : MutableDocument.MutableContent.MutableDeposit, RealmModel {

    override val immutableInterface: Class<out Entity> = Document.Content.Deposit::class.java

    override lateinit var _id: String

    /**
     * Maps the JSON "id", kept apart from the local _id key.
     */
    @SerializedName("id")
    override var serverId: String? = null

    /**
     * Starts false on each new instance.
     */
    override var _isDirty: Boolean = false

    // Realm-backed storage for the dueDate delegate
    @Suppress("PropertyName")
    protected var _dueDate: Date? = null

    @get:SerializedName("due_date")
    override var dueDate: DateTimeZoneLess? by realmDateTimeZoneLess()

    // Realm-backed storage for the type delegate
    @Suppress("PropertyName")
    protected lateinit var _type: String

    @get:SerializedName("type")
    override var type by RealmEnumDelegate(Document.Content.Deposit.Type::class, null)

    /**
     * Both this and percentage are nullable and are stored independently.
     */
    @SerializedName("fixed_amount")
    override var fixedAmount: Long? = null

    @SerializedName("percentage")
    override var percentage: Double? = null
}
