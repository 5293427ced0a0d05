/*
 * Resolves a TaskListDao from the receiver's getDI() container by type, choosing the binding with
 * the stored Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskListDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class TaskListDaoProvider(private val tag: Qualifier) : (Any) -> TaskListDao {
    override fun invoke(receiver: Any) = receiver.getDI().instanceFromType<TaskListDao>(tag)
}
