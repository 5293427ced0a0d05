/*
 * Sets a mutable task item to completed and raises its dirty flag, in the same shape as the
 * dismiss mutation.
 */
package com.evmemex.home

import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.model.TaskList

object TaskCompletionMutation : (MutableTaskList.MutableTaskItem) -> Unit {
    override fun invoke(item: MutableTaskList.MutableTaskItem) {
        with(item) {
            this._isDirty = true
            state = TaskList.TaskItem.TaskState.COMPLETED
        }
    }
}
