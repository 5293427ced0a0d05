/*
 * Realm-stored content of a task item: its title, action URL and whether tapping completes it,
 * each bound to a snake_case JSON key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.model.TaskList
import io.realm.RealmModel

open class RealmTaskItemContent : RealmModel, TaskList.TaskItem.Content, MutableEntity {

    override lateinit var _id: String

    @SerializedName("action_url")
    override lateinit var actionUrl: String

    /**
     * Defaults to false when the JSON omits the key.
     */
    @SerializedName("complete_on_tap")
    override var completeOnTap: Boolean = false

    @SerializedName("title")
    override lateinit var title: String

    override val immutableInterface: Class<out Entity> = TaskList.TaskItem.Content::class.java

}
