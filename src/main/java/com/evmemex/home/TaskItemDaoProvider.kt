/*
 * Resolves a TaskItemDao from the receiver's getDI() container by type, choosing the binding with
 * the stored Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class TaskItemDaoProvider(private val tag: Qualifier) : (Any) -> TaskItemDao {
    override fun invoke(receiver: Any) = receiver.getDI().instanceFromType<TaskItemDao>(tag)
}
