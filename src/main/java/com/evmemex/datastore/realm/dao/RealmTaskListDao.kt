/*
 * Realm-backed access to the single task list, with generic storage, single-instance and
 * dirty-tracking behaviour delegated to helpers built from the same realmDaoUtils. Each write runs
 * in one transaction call: it fetches or creates the stored list, copies its id onto the incoming
 * list's primary key, replaces the items through taskItemDao, then stores the list with its dirty
 * flag cleared.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmTaskList
import io.reactivex.Observable
import timber.log.Timber

class RealmTaskListDao(
        private val realmDaoUtils: RealmDaoUtils<TaskList, MutableTaskList, RealmTaskList>,
        private val taskItemDao: TaskItemDao): RealmDaoUtils<TaskList, MutableTaskList, RealmTaskList> by realmDaoUtils,
        GenericSingleInstanceDao<TaskList, MutableTaskList> by BaseRealmSingleInstanceDao(realmDaoUtils),
        GenericDirtyDao<String, TaskList> by BaseRealmDirtyDao(realmDaoUtils),
        TaskListDao {

    // True once every non-dismissed task is completed and the congratulations haven't been shown yet
    override fun shouldShowTada(): Observable<Boolean> {
        // Yields false when nothing is found or there is no first list; only the first list is
        // examined.
        return all().async().map { it.found() && it.result.firstOrNull().let {
            it?.let {
                val validItems = it.items.filter { it.state != TaskList.TaskItem.TaskState.DISMISSED }
                // Starting from isNotEmpty means a list whose items are all dismissed gives false;
                // e.g. [COMPLETED, DISMISSED] filters to one completed item, giving true.
                var hasCompletedAllTasks = validItems.isNotEmpty()
                for (item in validItems) {
                    hasCompletedAllTasks = hasCompletedAllTasks && item.state == TaskList.TaskItem.TaskState.COMPLETED
                }
                !it.hasShownCongratulations && hasCompletedAllTasks
            } ?: false
        }}
    }

    // Stores the given list under the id of the single existing (or newly created) task list
    override fun replace(element: TaskList): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // getOrCreate runs first, so a list exists even if the later steps are skipped.
        val parentId = getOrCreate().sync().result._id
        entityClassInfo.setFieldValue(element, this@RealmTaskListDao.primaryKeyColumnName, parentId)
        taskItemDao.replaceTaskItems(element.items).sync()
        // The callback clears _isDirty only when the element is a MutableDirtyEntity.
        storeEntity(element, isInCommittableMode()) { (this as? MutableDirtyEntity)?._isDirty = false }
    }

    override fun replaceIfNotDirty(taskList: TaskList): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        val parentId = getOrCreate().sync().result._id
        // Unlike replace, a dirty incoming list is left unstored and its items untouched.
        if (!taskList.isDirty()) {
            Timber.d("Task List Not Dirty, Updating")
            entityClassInfo.setFieldValue(taskList, this@RealmTaskListDao.primaryKeyColumnName, parentId)
            taskItemDao.replaceNotDirtyTaskItems(taskList.items).sync()
            storeEntity(taskList, isInCommittableMode()) { (this as? MutableDirtyEntity)?._isDirty = false }
        } else {
            Timber.d("Task List Dirty, Skipping")
        }
    }

    /**
     * The query block returns the query unchanged, so this yields the first stored list, or null.
     */
    override val taskList: QueryDaoCall<TaskList?> get() = RealmDaoCall.forQueryFirst(realmHelper, realmDaoUtils) { this }
}
