/*
 * Declares storage access for the single task list: dirty tracking, an Observable flag from
 * shouldShowTada, a nullable query for the list, and a transactional replace call.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.SingleInstanceDao
import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.Observable

interface TaskListDao :
        DirtyDao<TaskList, MutableTaskList>,
        SingleInstanceDao<TaskList, MutableTaskList> {

    fun shouldShowTada(): Observable<Boolean>

    val taskList: QueryDaoCall<TaskList?>

    fun replaceIfNotDirty(taskList: TaskList): TransactionDaoCall
}
