/*
 * A task list as stored in Realm and read from JSON. Items live in a RealmList of RealmTaskItem,
 * exposed through a delegate as List<TaskList.TaskItem>.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

/**
 * Must stay open for Realm's generated subclass. Each item links back to this list through its
 * pTaskList.
 */
open class RealmTaskList : MutableTaskList, RealmModel {

    /**
     * lateinit, so reading it before it is set throws.
     */
    override lateinit var _id: String

    override var _isDirty: Boolean = false

    @SerializedName("has_shown_congratulations")
    override var hasShownCongratulations: Boolean = false

    /**
     * Backing list read and written by the items delegate. It must be set before items is used.
     */
    protected lateinit var _items: RealmList<RealmTaskItem>
    @get:SerializedName("items")
    @set:SerializedName("items")
    override var items: List<TaskList.TaskItem> by RealmListDelegate(RealmTaskItem::class, null)

    /**
     * Tells callers which immutable interface this entity stands for: TaskList.
     */
    override val immutableInterface: Class<out Entity> = TaskList::class.java
}
