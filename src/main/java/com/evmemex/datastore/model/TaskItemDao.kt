/*
 * Data access for task items that combines dirty tracking and server sync with lookups and edits
 * by task type. It can list items that are not dismissed, replace all items or only those that are
 * not dirty, and mark every item as deleted.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall

interface TaskItemDao
    : DirtyDao<TaskList.TaskItem, MutableTaskList.MutableTaskItem>,
    ServerDao<TaskList.TaskItem, MutableTaskList.MutableTaskItem> {

    fun allNotDismissed(): QueryDaoCall<List<TaskList.TaskItem>>

    fun byTaskType(taskType: String): QueryDaoCall<TaskList.TaskItem>

    fun markTaskTypeAsCompleted(taskType: String): TransactionDaoCall

    fun mutateByTaskType(
        taskType: String,
        mutationBlock: MutableTaskList.MutableTaskItem.() -> Unit
    ): TransactionDaoCall

    fun replaceTaskItems(items: List<TaskList.TaskItem>): TransactionDaoCall

    fun markAllDeleted(): TransactionDaoCall

    fun replaceNotDirtyTaskItems(items: List<TaskList.TaskItem>): TransactionDaoCall
}
