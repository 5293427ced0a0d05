/*
 * Stores one expense for Realm and Gson as a RealmCommonHeader plus a RealmExpenseContent body. It
 * is keyed locally by _id, serverId and revisionId hold the server's identifiers, and _isDirty and
 * deleteStatus carry local state.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmExpense : MutableExpense, RealmModel {

    override val immutableInterface: Class<out Entity> = Expense::class.java

    @SerializedName("id")
    override var serverId: String? = null
    @SerializedName("revision_id")
    override var revisionId: String? = null

    @SerializedName("local_id")
    override lateinit var _id: String

    override var _isDirty: Boolean = false

    @SerializedName("header")
    override lateinit var header: RealmCommonHeader

    @SerializedName("content")
    override lateinit var content: RealmExpenseContent

    protected lateinit var _deleteStatus: String

    /**
     * The enum is read and written through RealmEnumDelegate, which is given the DeleteStatus
     * class and null; _deleteStatus carries no JSON name.
     */
    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)
}
