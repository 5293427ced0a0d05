/*
 * Sets a mutable task item to dismissed and raises its dirty flag; SwipeDeletionConfirmer applies
 * it through the task DAO's mutate.
 */
package com.evmemex.home

import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.model.TaskList

object TaskDismissMutation : (MutableTaskList.MutableTaskItem) -> Unit {
    override fun invoke(item: MutableTaskList.MutableTaskItem) {
        with(item) {
            state = TaskList.TaskItem.TaskState.DISMISSED
            this._isDirty = true
        }
    }
}
