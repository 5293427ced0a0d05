/*
 * Stores task items in Realm and reconciles them with lists received from a server. Query calls
 * build Realm filters. Transaction calls run inside realmHelper and call sync() on nested queries
 * and mutations, so their results are ready at once. The two replace methods match local and
 * incoming items by serverId, give matching incoming items the local primary key, and mark
 * unmatched local items deleted. Lookups by task type feed the mutate and complete methods.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.plus
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.MutableTaskList.MutableTaskItem
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.TaskList.TaskItem
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmTaskItem
import com.evmemex.datastore.realm.equalTo
import io.realm.Case
import timber.log.Timber

/**
 * Query, server and dirty-tracking behaviour is delegated to realmDaoUtils and to the base DAOs
 * built from it, so realmHelper, all(), mutate() and entityClassInfo come from those delegates.
 */
@Suppress("unused")
class RealmTaskItemDao(
        private val realmDaoUtils: RealmDaoUtils<TaskItem, MutableTaskItem, RealmTaskItem>
) : RealmDaoUtils<TaskItem, MutableTaskItem, RealmTaskItem> by realmDaoUtils,
        GenericServerDao<String, TaskItem> by BaseRealmServerDao(realmDaoUtils),
        TaskItemDao,
        GenericDirtyDao<String, TaskItem>
        by BaseRealmDirtyDao(realmDaoUtils)
{

    /**
     * Keeps items whose deleteStatus is NOT_DELETED and whose state is anything but DISMISSED; the
     * group keeps not() applying to the state test alone.
     */
    override fun allNotDismissed(): QueryDaoCall<List<TaskItem>> {
        return RealmDaoCall.forQueryAll(realmHelper, realmDaoUtils) {
            this
                    .equalTo(RealmTaskItem::deleteStatus, value = DeletableEntity.DeleteStatus.NOT_DELETED)
                    .and().beginGroup().not()
                    .equalTo(RealmTaskItem::state, value = TaskList.TaskItem.TaskState.DISMISSED).endGroup()
        }
    }

    override fun replaceTaskItems(items: List<TaskItem>): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // Any incoming item without a serverId aborts the whole transaction, and when
            // serverIds repeat, associateBy keeps only the last item.
            val serverIdToTaskItemMap = items.associateBy({ item ->
                item.serverId ?: throw IllegalArgumentException("Broken response")
            })
            val localTaskItems = all().sync().result

            // Local items that are no longer on the server are marked as deleted
            localTaskItems.fold(TransactionDaoCall.from { }) { acc, next ->
                val taskItem = serverIdToTaskItemMap[next.serverId!!]
                if (taskItem != null) {
                    entityClassInfo.setFieldValue(taskItem, primaryKeyColumnName, next._id)
                    acc
                } else {
                    acc + mutate(next._id) { deleteStatus = DeletableEntity.DeleteStatus.DELETED }
                }
            }.sync()
        }
    }

    override fun replaceNotDirtyTaskItems(items: List<TaskItem>): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            val serverIdToTaskItemMap = items.associateBy({ item ->
                item.serverId ?: throw IllegalArgumentException("Broken response")
            })
            val localTaskItems = all().sync().result

            // Dirty local items keep their local values, which are copied onto the incoming item
            localTaskItems.fold(TransactionDaoCall.from { }) { acc, next ->
                val taskItem = serverIdToTaskItemMap[next.serverId!!]
                if (taskItem != null) {
                    if (!next.isDirty()) {
                        Timber.v("Task Item Not Dirty, Updating")
                        entityClassInfo.setFieldValue(taskItem, primaryKeyColumnName, next._id)
                    } else {
                        Timber.v("Task Item Dirty, Ignore it")
                        next.classInfo.clone(next, taskItem, true)
                    }
                    acc
                } else {
                    // Here the new delete call is the left operand of plus, the reverse of the
                    // order used in replaceTaskItems.
                    mutate(next._id) { deleteStatus = DeletableEntity.DeleteStatus.DELETED } + acc
                }
            }.sync()
        }
    }

    override fun byTaskType(taskType: String): QueryDaoCall<TaskItem> {
        // Returns the first item whose type matches without regard to case, so "Onboarding" finds
        // an item stored as "onboarding".
        return RealmDaoCall.forQueryFirst(realmHelper, realmDaoUtils) {
            equalTo(RealmTaskItem::type, value = taskType, casing = Case.INSENSITIVE)
        }
    }

    override fun mutateByTaskType(taskType: String, mutationBlock: MutableTaskItem.() -> Unit): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // If no item matches, the chain yields null and nothing is mutated.
            byTaskType(taskType).sync().takeIf { it.found() }?.result?._id?.let {
                mutate(it, mutationBlock)
            }?.sync()
        }
    }

    override fun markAllDeleted(): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // Only items that are neither deleted nor dismissed are marked, and each mutation is
            // synced on its own.
            allNotDismissed().sync().result.forEach {
                mutate(it._id) { deleteStatus = DeletableEntity.DeleteStatus.DELETED }.sync()
            }
        }
    }

    override fun markTaskTypeAsCompleted(taskType: String): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            val callElement = byTaskType(taskType).sync()
            if (!callElement.found()) return@forTransaction

            // Only INCOMPLETE items move to COMPLETED, so every other state is left as it is; the
            // update looks the item up again by type.
            if (callElement.result.state == TaskItem.TaskState.INCOMPLETE) {
                mutateByTaskType(taskType, { state = TaskItem.TaskState.COMPLETED }).sync()
            }
        }
    }
}
