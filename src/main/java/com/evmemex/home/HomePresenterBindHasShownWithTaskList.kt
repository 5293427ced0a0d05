/*
 * Pairs a boolean query result with the task list event captured at construction. The output type
 * matches the input of HomePresenterBindNotShownWithTasks, so the two can be chained.
 */
package com.evmemex.home

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.home.ui.HomeEvent

/**
 * The same event instance is paired with every query result this object receives.
 */
internal class HomePresenterBindHasShownWithTaskList(
    private val taskListEvents: HomeEvent.TaskListEvent
) : (QueryDaoCall.QueryResult<Boolean>) -> Pair<QueryDaoCall.QueryResult<Boolean>, HomeEvent.TaskListEvent> {
    override fun invoke(hasShown: QueryDaoCall.QueryResult<Boolean>): Pair<QueryDaoCall.QueryResult<Boolean>, HomeEvent.TaskListEvent> {
        return (hasShown to taskListEvents)
    }
}
