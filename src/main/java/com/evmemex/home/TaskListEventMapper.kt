/*
 * Wraps a list of task items in a TaskListEvent without filtering or reordering it.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskList
import com.evmemex.home.ui.HomeEvent

internal object TaskListEventMapper : (List<TaskList.TaskItem>) -> HomeEvent.TaskListEvent {
    override fun invoke(taskList: List<TaskList.TaskItem>) = HomeEvent.TaskListEvent(taskList)
}
