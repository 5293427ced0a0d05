/*
 * Tests whether a task item is in any state other than COMPLETED.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskList

internal object HomePresenterBindTaskNotCompleted
    : (TaskList.TaskItem) -> Boolean {
    override fun invoke(taskItem: TaskList.TaskItem): Boolean {
        // Every state other than COMPLETED counts as not completed.
        return taskItem.state != TaskList.TaskItem.TaskState.COMPLETED
    }
}
