/*
 * Looks up the TaskItemDao registered under the stored qualifier through the receiver's container,
 * returning it as Any.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class TaskItemDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(TaskItemDao::class, tag)
    }
}
