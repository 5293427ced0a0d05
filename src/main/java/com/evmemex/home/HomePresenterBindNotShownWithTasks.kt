package com.evmemex.home

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.home.ui.HomeEvent

/**
 * Decides from a query result and a task list event whether the task list still needs showing.
 */
internal object HomePresenterBindNotShownWithTasks
    : (Pair<QueryDaoCall.QueryResult<Boolean>, HomeEvent.TaskListEvent>) -> Boolean {
    override fun invoke(pair: Pair<QueryDaoCall.QueryResult<Boolean>, HomeEvent.TaskListEvent>): Boolean {
        val (hasShown, taskListEvents) = pair
        // True only when the result is false and the list has items: false with three tasks gives
        // true, while true, or an empty list, gives false.
        return !hasShown.result && taskListEvents.taskList.isNotEmpty()
    }
}
