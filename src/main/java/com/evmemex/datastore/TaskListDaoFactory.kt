/*
 * Builds the task-list DAO for one account's scope. The RealmHelper is resolved first and turned
 * into a base DAO through generateBaseDao, using TaskListQuery and the shared BaseRealmDaoAction
 * objects. That base DAO is then combined with the scope's TaskItemDao, so a TaskItemDao must be
 * resolvable in the same scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableTaskList
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction2
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmTaskListDao
import com.evmemex.datastore.realm.entity.RealmTaskList
import org.koin.core.scope.Scope

internal object TaskListDaoFactory : (Scope, AccountHolder) -> TaskListDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): TaskListDao {
        return accountScope.get<RealmHelper>().let {
            generateBaseDao<TaskList, MutableTaskList, RealmTaskList>(
                it,
                null,
                TaskListQuery,
                BaseRealmDaoAction2,
                BaseRealmDaoAction3
            )
        }.let {
            // The TaskItemDao is resolved only after the base DAO exists, and it is resolved again
            // on each invoke call.
            RealmTaskListDao(it, accountScope.get<TaskItemDao>())
        }
    }

}
