/*
 * Realm entity for one task list item, holding its ids, type, state, position and content, plus a
 * reference to the owning RealmTaskList. State and delete status are RealmEnumDelegate properties
 * over protected string fields, and the class also carries a dirty flag.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class RealmTaskItem : MutableTaskList.MutableTaskItem, RealmModel {

    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    // Not persisted in Realm
    @Ignore
    override var revisionId: String? = null

    @SerializedName("type")
    override lateinit var type: String

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: TaskList.TaskItem.TaskState by RealmEnumDelegate(TaskList.TaskItem.TaskState::class, null)

    // Raw enum value backing [state]
    protected lateinit var _state: String

    /**
     * Starts at -1 until a position is assigned or read from JSON.
     */
    @SerializedName("position")
    override var position: Int = -1

    @SerializedName("content")
    override lateinit var content: RealmTaskItemContent

    /**
     * Reference to the owning list. It is null until set, and it has no SerializedName.
     */
    override var pTaskList: RealmTaskList? = null

    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(
        DeletableEntity.DeleteStatus::class, null)

    // Raw enum value backing [deleteStatus]
    protected lateinit var _deleteStatus: String

    override val immutableInterface: Class<out Entity> = TaskList.TaskItem::class.java

    /**
     * Starts false for a newly created item.
     */
    override var _isDirty: Boolean = false
}
