package com.evmemex.home

import com.evmemex.datastore.model.TaskList

internal object HomePresenterBindTaskNotCompleted
    : (TaskList.TaskItem) -> Boolean {
    override fun invoke(it: TaskList.TaskItem): Boolean {
        // Keeps every task whose state is anything other than COMPLETED.
        return it.state != TaskList.TaskItem.TaskState.COMPLETED
    }
}
