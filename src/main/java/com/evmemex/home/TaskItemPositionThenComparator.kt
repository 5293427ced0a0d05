/*
 * Orders task items with a supplied comparator and breaks its ties by ascending position.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskList
import java.util.Comparator

internal class TaskItemPositionThenComparator(private val comparator: Comparator<TaskList.TaskItem>) :
    Comparator<TaskList.TaskItem> {

    override fun compare(o1: TaskList.TaskItem, o2: TaskList.TaskItem): Int {
        val result = comparator.compare(o1, o2)
        // For example, if the inner comparator returns 0 and the positions are 2 and 5, the result
        // is negative, so the item at position 2 sorts first.
        return if (result == 0) compareValues(o1.position, o2.position) else result
    }
}
