/*
 * Writable task list whose items are replaced as a whole list, while each MutableTaskItem also
 * tracks dirty, server and deletion state.
 */
package com.evmemex.datastore.model

interface MutableTaskList : TaskList, MutableDirtyEntity
{
    override var items: List<TaskList.TaskItem>

    override var hasShownCongratulations: Boolean

    interface MutableTaskItem : TaskList.TaskItem, MutableDirtyEntity, MutableServerEntity, MutableDeletableEntity
    {
        override var state: TaskList.TaskItem.TaskState
    }
}
