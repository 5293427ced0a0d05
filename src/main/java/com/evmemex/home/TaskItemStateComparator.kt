/*
 * Orders task items by the natural ascending order of their state field and treats equal states as
 * ties.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskList
import java.util.Comparator

internal class TaskItemStateComparator : Comparator<TaskList.TaskItem> {
    override fun compare(o1: TaskList.TaskItem, o2: TaskList.TaskItem) =
        compareValues(o1.state, o2.state)
}
