/*
 * Builds the task-item DAO for one account's scope. It passes the scope's RealmHelper,
 * TaskItemQuery and the shared BaseRealmDaoAction objects to generateBaseDao and wraps the result
 * in RealmTaskItemDao. TaskListDaoFactory looks this DAO up as a TaskItemDao from the same scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction2
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmTaskItemDao
import com.evmemex.datastore.realm.entity.RealmTaskItem
import org.koin.core.scope.Scope

internal object TaskItemDaoFactory : (Scope, AccountHolder) -> TaskItemDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): TaskItemDao {
        return accountScope.get<RealmHelper>().let {
            // The entity types here are the nested TaskItem types, not TaskList itself.
            generateBaseDao<TaskList.TaskItem, MutableTaskList.MutableTaskItem, RealmTaskItem>(
                it,
                null,
                TaskItemQuery,
                BaseRealmDaoAction2,
                BaseRealmDaoAction3
            )
        }.let {
            RealmTaskItemDao(it)
        }
    }

}
