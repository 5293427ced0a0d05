/*
 * Stores an action card as a Realm model that Gson can fill from JSON, and implements the mutable
 * card interface. Each plain property maps to one JSON key through SerializedName. The delete
 * status is saved as a string behind an enum delegate. Properties marked Ignore live only in
 * memory, so revisionId is not saved but _isDirty is.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableActionCard
import com.evmemex.datastore.realm.RealmEnumDelegate

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmActionCard
    : MutableActionCard
    , RealmModel {
    @PrimaryKey override lateinit var _id: String
    @SerializedName("action_text") override lateinit var actionText: String
    @SerializedName("action_url") override lateinit var actionUrl: String
    @SerializedName("allow_dismiss") override var allowDismiss: Boolean = false
    @SerializedName("description") override lateinit var description: String
    @SerializedName("dismiss_on_action") override var dismissOnAction: Boolean = false
    @SerializedName("image") override lateinit var imageUrl: String
    @SerializedName("hero") override var isHero: Boolean = false
    @SerializedName("priority") override var priority: Int = 0
    // Nullable and separate from the primary key _id; it stays null when the JSON carries no id
    // key.
    @SerializedName("id") override var serverId: String? = null
    @SerializedName("title") override lateinit var title: String
    @SerializedName("type") override lateinit var type: String

    // Raw enum name persisted by Realm; exposed through deleteStatus
    protected lateinit var _deleteStatus: String
    override var deleteStatus: DeletableEntity.DeleteStatus
        by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    // Names the immutable ActionCard type for this record; Ignore keeps it out of the stored Realm
    // schema.
    @Ignore
    override val immutableInterface: Class<out Entity> = ActionCard::class.java

    @Ignore
    override var revisionId: String? = null

    override var _isDirty: Boolean = false

}
